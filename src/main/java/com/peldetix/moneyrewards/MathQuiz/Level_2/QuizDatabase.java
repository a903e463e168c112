/*
 * Stores the level-2 questions in their own SQLite table and returns them shuffled for the quiz
 * screen. Opening the database in loadQuestions runs onCreate on first use, which creates the
 * quest table and seeds 20 rows via populateQuestions and insertQuestion. insertQuestion relies on
 * the database field, which onCreate sets to the database being created before seeding. Rows are
 * read back by column position, matching the column order in the CREATE TABLE statement.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class QuizDatabase extends SQLiteOpenHelper {

    /**
     * Shared between onCreate, which sets it for seeding, and loadQuestions, which opens and then
     * closes it.
     */
    private SQLiteDatabase database;
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "mathsone2";

    public QuizDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Twenty rows match the 20 questions Level1 expects per round. Constructor order is question,
     * options A to C, then the correct answer, which must equal one option's text.
     */
    private void populateQuestions()
    {
        QuizQuestion q1 = new QuizQuestion("5×2 = ?", "7", "8", "10", "10");
        insertQuestion(q1);
        QuizQuestion q2 = new QuizQuestion("15×15 = ?", "225", "215", "233", "225");
        insertQuestion(q2);
        QuizQuestion q3 = new QuizQuestion("8×4 = ?", "34", "32", "28", "32");
        insertQuestion(q3);
        QuizQuestion q4 = new QuizQuestion("25÷5 = ?", "4", "6", "5", "5");
        insertQuestion(q4);
        QuizQuestion q5 = new QuizQuestion("159-95 = ?", "64", "76", "84", "64");
        insertQuestion(q5);
        QuizQuestion q6 = new QuizQuestion("95+99 = ?", "196", "195", "194", "194");
        insertQuestion(q6);
        QuizQuestion q7 = new QuizQuestion("333-222 = ?", "111", "110", "112", "111");
        insertQuestion(q7);
        QuizQuestion q8 = new QuizQuestion("40÷4 = ?", "10", "4", "9", "10");
        insertQuestion(q8);
        QuizQuestion q9 = new QuizQuestion("45+54 = ?", "99", "100", "98", "99");
        insertQuestion(q9);
        QuizQuestion q10 = new QuizQuestion("50-40 = ?", "10", "8", "6", "10");
        insertQuestion(q10);
        QuizQuestion q11 = new QuizQuestion("70-20 = ?", "40", "60", "50", "50");
        insertQuestion(q11);
        QuizQuestion q12 = new QuizQuestion("14+14 = ?", "26", "27", "28", "28");
        insertQuestion(q12);
        QuizQuestion q13 = new QuizQuestion("10+6 = ?", "17", "16", "15", "16");
        insertQuestion(q13);
        QuizQuestion q14 = new QuizQuestion("45+55 = ?", "100", "95", "90", "100");
        insertQuestion(q14);
        QuizQuestion q15 = new QuizQuestion("12+6 = ?", "14", "16", "18", "18");
        insertQuestion(q15);
        QuizQuestion q16 = new QuizQuestion("12-7 = ?", "5", "6", "4", "5");
        insertQuestion(q16);
        QuizQuestion q17 = new QuizQuestion("66-6 = ?", "60", "65", "56","60");
        insertQuestion(q17);
        QuizQuestion q18 = new QuizQuestion("50-1 = ?", "49", "48", "39","49");
        insertQuestion(q18);
        QuizQuestion q19 = new QuizQuestion("40+20 = ?", "60", "70", "50","60");
        insertQuestion(q19);
        QuizQuestion q20 = new QuizQuestion("58×0 = ?", "58", "0", "1","0");
        insertQuestion(q20);

    }

    /**
     * Get all questions
     *
     * @return the list of all questions
     */
    public List<QuizQuestion> loadQuestions() {

        List<QuizQuestion> quesList = new ArrayList<QuizQuestion>();

        // The first open creates and seeds the table through onCreate before the query runs.
        database = this.getReadableDatabase();

        // The order is reshuffled per call; the limit of 40 exceeds the 20 rows, so every question
        // is returned.
        String sql = "SELECT * FROM quest ORDER BY RANDOM() LIMIT 40";

        Cursor result = database.rawQuery(sql, null);

        if (result.moveToFirst()) {

            do {

                QuizQuestion quest = new QuizQuestion();

                // Positions follow the CREATE TABLE order: 0 qid, 1 question, 2 answer, 3 opta, 4
                // optb, 5 optc.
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

        // Closing both is fine here because each QuizQuestion already holds its own strings.
        result.close();
        database.close();
        // An empty table gives an empty list.
        return quesList;
    }

    /**
     * Uses the database field, so it needs an open writable database there first, as onCreate
     * arranges; qid is filled by AUTOINCREMENT.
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

        // Has to run before populateQuestions, whose inserts go through this field.
        database = db;

        //tworzenie tabeli
        String sql = "CREATE TABLE IF NOT EXISTS quest ( qid INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, answer TEXT, opta TEXT, optb TEXT, optc TEXT)";
        db.execSQL(sql);
        // wywołanie metody populujacej bazę testowymi danymi
        populateQuestions();

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // A version bump wipes any rows and reseeds the same 20 questions through onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + "quest"); // dropping table
// creating table again
        onCreate(db);
    }

}
