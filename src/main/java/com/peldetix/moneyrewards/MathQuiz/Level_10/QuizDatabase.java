/*
 * Keeps this level's SQLite table of math questions and hands them to the quiz screen in random
 * order. The first loadQuestions call opens the database; when the file is new, onCreate builds
 * the quest table and seeds it through populateQuestions and insertQuestion. Those inserts write
 * through the database field, which onCreate points at the database being created before seeding.
 * loadQuestions maps each row to a QuizQuestion by column position, so it depends on the column
 * order in the CREATE TABLE statement.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_10;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class QuizDatabase extends SQLiteOpenHelper {

    /**
     * Shared handle: set by onCreate for the seeding inserts and by loadQuestions for its read,
     * which closes it again.
     */
    private SQLiteDatabase database;
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "mathsone10";

    public QuizDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Seeds 20 rows, the number Level1 needs for a full round. Each constructor call passes the
     * question, three options and then the correct answer, which must match one option exactly for
     * a tap to count.
     */
    private void populateQuestions()
    {
        QuizQuestion q1 = new QuizQuestion("55+44+33÷2 = ?", "77", "87", "66", "66");
        insertQuestion(q1);
        QuizQuestion q2 = new QuizQuestion("21+12×6 = ?", "188", "198", "178", "198");
        insertQuestion(q2);
        QuizQuestion q3 = new QuizQuestion("140÷4+33 = ?", "68", "78", "88", "68");
        insertQuestion(q3);
        QuizQuestion q4 = new QuizQuestion("65735-54624 = ?", "11122", "11112", "11111", "11111");
        insertQuestion(q4);
        QuizQuestion q5 = new QuizQuestion("140+44×4 = ?", "737", "736", "732", "736");
        insertQuestion(q5);
        QuizQuestion q6 = new QuizQuestion("5×5×5×10 = ?", "1250", "2050", "1200", "1250");
        insertQuestion(q6);
        QuizQuestion q7 = new QuizQuestion("235*185 = ?", "43057", "43470", "43475","43475");
        insertQuestion(q7);
        QuizQuestion q8 = new QuizQuestion("98545-25455 = ?", "80800", "730480", "73090","73090");
        insertQuestion(q8);
        QuizQuestion q9 = new QuizQuestion("652*145 = ?", "94549", "94545", "94540","94540");
        insertQuestion(q9);
        QuizQuestion q10 = new QuizQuestion("35742+65892 = ?", "101630", "101634", "101635","101634");
        insertQuestion(q10);
        QuizQuestion q11 = new QuizQuestion("3612÷86 = ?", "42", "60", "55","42");
        insertQuestion(q11);
        QuizQuestion q12 = new QuizQuestion("2468÷2 = ?", "1230", "1234", "1245","1234");
        insertQuestion(q12);
        QuizQuestion q13 = new QuizQuestion("15×45 = ?", "670", "675", "750","675");
        insertQuestion(q13);
        QuizQuestion q14 = new QuizQuestion("8950+4257 = ?", "13207", "13205", "13208","13207");
        insertQuestion(q14);
        QuizQuestion q15 = new QuizQuestion("3479-3241 = ?", "248", "239", "238","238");
        insertQuestion(q15);
        QuizQuestion q16 = new QuizQuestion("7623÷77 = ?", "120", "100", "99", "99");
        insertQuestion(q16);
        QuizQuestion q17 = new QuizQuestion("630×12 = ?", "7560", "7565", "6250","7560");
        insertQuestion(q17);
        QuizQuestion q18 = new QuizQuestion("13666+1102 = ?", "14860", "14780", "14768","14768");
        insertQuestion(q18);
        QuizQuestion q19 = new QuizQuestion("21212-7303 = ?", "13909", "13905", "13900","13909");
        insertQuestion(q19);
        QuizQuestion q20 = new QuizQuestion("430×77 = ?", "33110", "33111", "33115","33110");
        insertQuestion(q20);

    }

    /**
     * Get all questions
     *
     * @return the list of all questions
     */
    public List<QuizQuestion> loadQuestions() {

        List<QuizQuestion> quesList = new ArrayList<QuizQuestion>();

        // On first use this triggers onCreate, so seeding happens inside this call.
        database = this.getReadableDatabase();

        // RANDOM() reshuffles on every load; LIMIT 40 is above the 20 seeded rows, so all of them
        // come back.
        String sql = "SELECT * FROM quest ORDER BY RANDOM() LIMIT 40";

        Cursor result = database.rawQuery(sql, null);

        if (result.moveToFirst()) {

            do {

                QuizQuestion quest = new QuizQuestion();

                // Indexes follow the table layout: 0 qid, 1 question, 2 answer, 3 opta, 4 optb, 5
                // optc; adding or reordering columns means changing these.
                quest.setId(result.getInt(0));
                quest.setQuestion(result.getString(1));
                quest.setAnswer(result.getString(2));
                quest.setOptionA(result.getString(3));
                quest.setOptionB(result.getString(4));
                quest.setOptionC(result.getString(5));
                // Add question to list
                quesList.add(quest);

            } while (result.moveToNext());
        }

        // The list holds plain strings, so it stays usable after the cursor and database are
        // closed.
        result.close();
        database.close();
        // An empty table gives an empty list.
        return quesList;
    }

    /**
     * Writes through the database field, not a parameter, so it only works once that field holds a
     * writable database, as onCreate arranges. qid is left out and filled by AUTOINCREMENT.
     */
    public void insertQuestion(QuizQuestion quest) {

        //Nowe wartości do wstawienia
        ContentValues values = new ContentValues();
        values.put("question", quest.getQuestion()); // QuizQuestion Question
        values.put("answer", quest.getAnswer()); // QuizQuestion Answer
        values.put("opta", quest.getOptionA()); //opcja a
        values.put("optb", quest.getOptionB()); //opcja b
        values.put("optc", quest.getOptionC()); //opcja c

        //wstawianie nowej linijki do bazy
        database.insert("quest", null, values);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {

        // Must come before populateQuestions; otherwise insertQuestion would use a null field
        // during creation.
        database = db;

        //tworzenie tabeli
        String sql = "CREATE TABLE IF NOT EXISTS quest ( qid INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, answer TEXT, opta TEXT, optb TEXT, optc TEXT)";
        db.execSQL(sql);
        // wywołanie metody populujacej bazę testowymi danymi
        populateQuestions();

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version change discards the stored rows and rebuilds the table with the same 20
        // seeded questions.
        db.execSQL("DROP TABLE IF EXISTS " + "quest"); // dropping table
// creating table again
        onCreate(db);
    }

}
