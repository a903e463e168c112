/*
 * Manages the SQLite file "mathsone8", which holds this level's questions. On the first open of a
 * new file, SQLiteOpenHelper calls onCreate, which builds the quest table and inserts 20
 * questions; onUpgrade drops the table and repeats that. loadRandomQuestions opens the database,
 * reads the rows in random order into Question objects and closes it again. onCreate stores its
 * database handle in the shared field before seeding, because insertQuestion writes through that
 * field.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_8;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionDbHelper extends SQLiteOpenHelper {

    private SQLiteDatabase database;

    public QuestionDbHelper(Context context) {

        // Version 1; raising it triggers onUpgrade, which wipes and reseeds the table.
        super(context, "mathsone8", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Has to precede insertQuestions, because insertQuestion uses this field instead of the db
        // parameter.
        database = db;

        // loadRandomQuestions reads SELECT * by position, so this column order fixes the indexes:
        // qid 0, question 1, answer 2, options 3 to 5.
        String sqlQuestions = "CREATE TABLE IF NOT EXISTS quest ( " +
                "qid INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "question TEXT, " +
                "answer TEXT, " +
                "opta TEXT, " +
                "optb TEXT, " +
                "optc TEXT)";
        db.execSQL(sqlQuestions);
        insertQuestions();
    }

    private void insertQuestions() {

        // The final argument is the answer; for example, "512÷8 = ?" offers 74, 80 and 64 and
        // stores "64".
        insertQuestion(new Question("512÷8 = ?", "74", "80", "64", "64"));
        insertQuestion(new Question("9×99 = ?", "895", "991", "891", "891"));
        insertQuestion(new Question("902+17+80 = ?", "999", "997", "998", "999"));
        insertQuestion(new Question("1733-482-803 = ?", "460", "448", "420", "448"));
        insertQuestion(new Question("729÷81 = ?", "10", "13", "9", "9"));
        insertQuestion(new Question("38×15 = ?", "470", "570", "670", "570"));
        insertQuestion(new Question("717+1387 = ?", "2104", "2109", "2101", "2104"));
        insertQuestion(new Question("62×32 = ?", "1984", "1999", "1909", "1984"));
        insertQuestion(new Question("6703-3179-22 = ?", "3500", "3507", "3502", "3502"));
        insertQuestion(new Question("1296÷6 = ?", "326", "216", "310", "216"));
        insertQuestion(new Question("2758+1399 = ?", "4150", "4256", "4157", "4157"));
        insertQuestion(new Question("4573-719 = ?", "3878", "3877", "3854", "3854"));
        insertQuestion(new Question("484÷4 = ?", "141", "181", "121", "121"));
        insertQuestion(new Question("64×8 = ?", "501", "514", "512", "512"));
        insertQuestion(new Question("1567+1393+20 = ?", "2940", "2980", "2970", "2980"));
        insertQuestion(new Question("7000-2134 = ?", "4840", "4760", "4866", "4866"));
        insertQuestion(new Question("2401÷7 = ?", "333", "322", "343", "343"));
        insertQuestion(new Question("2480+666 = ?", "3146", "3111", "3222", "3146"));
        insertQuestion(new Question("441÷63 = ?", "6", "7", "5", "7"));
        insertQuestion(new Question("76×8 = ?", "604", "607", "608", "608"));
        
    }


    public void insertQuestion(Question question) {
        ContentValues cv = new ContentValues();
        cv.put("question", question.getQuestion());
        cv.put("answer", question.getAnswer());
        cv.put("opta", question.getOptionA());
        cv.put("optb", question.getOptionB());
        cv.put("optc", question.getOptionC());
        database.insert("quest", null, cv);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Removes all stored rows; onCreate then inserts the same 20 questions again.
        db.execSQL("DROP TABLE IF EXISTS quest");
        onCreate(db);
    }

    public List<Question> loadRandomQuestions() {
        List<Question> questions = new ArrayList<>();
        database = getReadableDatabase();

        // RANDOM() reorders the rows on every call, and LIMIT 40 caps the result, so with 20
        // seeded rows all 20 are returned.
        Cursor cr = database.rawQuery("SELECT * FROM quest " + "ORDER BY RANDOM() LIMIT 40", null);

        // With no rows the loop is skipped and the list is returned empty.
        if (cr.moveToFirst()) {
            do {
                Question question = new Question();
                question.setId(cr.getInt(0));
                question.setQuestion(cr.getString(1));
                question.setAnswer(cr.getString(2));
                question.setOptionA(cr.getString(3));
                question.setOptionB(cr.getString(4));
                question.setOptionC(cr.getString(5));

                questions.add(question);
            } while (cr.moveToNext());
        }

        // The values are already held in Question objects, so the returned list stays usable after
        // both the cursor and the database are closed.
        cr.close();
        database.close();
        return questions;
    }
}
