/*
 * Keeps the question bank in an SQLite table named quest inside the database mathsone9, version 1.
 * The first getReadableDatabase call in loadQuestions makes the helper run onCreate, which creates
 * the table and seeds 20 questions through insertQuestion; later calls just read. onCreate and
 * insertQuestion share the database field, so onCreate must set it before seeding. loadQuestions
 * returns the rows as Question objects in a fresh random order each time and closes the database
 * before returning.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_9;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class QuizDatabase extends SQLiteOpenHelper {

    /**
     * Set by onCreate and by loadQuestions; insertQuestion writes through it, so it needs an open
     * database, as it has during onCreate.
     */
    private SQLiteDatabase database;

    public QuizDatabase(Context context) {
        // A null cursor factory selects the default cursors; raising the version number from 1 is
        // what would make onUpgrade run.
        super(context, "mathsone9", null, 1);
    }

    // populate the database with 20 questions
    private void seedQuestions() {

        // Arguments go question, option A, B, C, then answer; here the answer 97 equals option A's
        // label, which is what checkAnswer compares.
        Question q1 = new Question("7954÷82 = ?", "97", "89",
                "96",
                "97");
        insertQuestion(q1);
        Question q2 = new Question("106×210 = ?", "22262", "22266",
                "22260",
                "22260");
        insertQuestion(q2);
        Question q3 = new Question("5817+9076 = ?", "14893", "14897",
                "14898",
                "14893");
        insertQuestion(q3);
        Question q4 = new Question("12604-7866-550 = ?", "4188", "4288",
                "4180",
                "4188");
        insertQuestion(q4);
        Question q5 = new Question("8755÷103 = ?", "80", "83",
                "85",
                "85");
        insertQuestion(q5);
        Question q6 = new Question("11025÷9 = ?", "1225", "2110",
                "1222",
                "1225");
        insertQuestion(q6);
        Question q7 = new Question("8229-6775 = ?", "1454", "1459",
                "1444",
                "1454");
        insertQuestion(q7);
        Question q8 = new Question("65×56 = ?", "3644", "3647",
                "3640",
                "3640");
        insertQuestion(q8);
        Question q9 = new Question("62×97 = ?", "6012", "6017",
                "6014",
                "6014");
        insertQuestion(q9);
        Question q10 = new Question("8712÷88 = ?", "100", "92",
                "99",
                "99");
        insertQuestion(q10);
        Question q11 = new Question("10110+9909 = ?", "20019", "20016",
                "20015",
                "20019");
        insertQuestion(q11);
        Question q12 = new Question("3207-1855 = ?", "1352", "1355",
                "3455",
                "1352");
        insertQuestion(q12);
        Question q13 = new Question("7098÷546 = ?", "17", "26",
                "13",
                "13");
        insertQuestion(q13);
        Question q14 = new Question("951×32 = ?", "30432", "30433",
                "30444",
                "30432");
        insertQuestion(q14);
        Question q15 = new Question("4756+2031 = ?", "6787", "6790",
                "6767",
                "6787");
        insertQuestion(q15);
        Question q16 = new Question("792×5 = ?", "2960", "3960",
                "4960",
                "3960");
        insertQuestion(q16);
        Question q17 = new Question("4096÷4 = ?", "1020", "1200",
                "1024",
                "1024");
        insertQuestion(q17);
        Question q18 = new Question("11761+5555 = ?", "17611", "17616",
                "17316",
                "17316");
        insertQuestion(q18);
        Question q19 = new Question("17316÷3 = ?", "5776", "5777",
                "5772",
                "5772");
        insertQuestion(q19);

        Question q20 = new Question("15+25+35 = ?", "65", "75",
                "80",
                "75");

        insertQuestion(q20);
    }

    // get up to 40 questions from the database in random order
    public List<Question> loadQuestions() {
        List<Question> fullList = new ArrayList<>();
        database = this.getReadableDatabase();
        // ORDER BY RANDOM() reshuffles on each call; with the 20 seeded rows the 40-row limit
        // returns all 20.
        String selectAllQuery = "SELECT * FROM quest ORDER BY RANDOM() LIMIT 40";
        Cursor c = database.rawQuery(selectAllQuery, null);
        // moveToFirst is false on an empty table, leaving the list empty.
        if(c.moveToFirst()) {
            do {
                Question question = new Question();
                // Column indexes follow the CREATE TABLE order: 0 qid, 1 question, 2 answer, 3
                // opta, 4 optb, 5 optc; the id is passed on but Question discards it.
                question.setId(c.getInt(0));
                question.setQuestion(c.getString(1));
                question.setAnswer(c.getString(2));
                question.setOptionA(c.getString(3));
                question.setOptionB(c.getString(4));
                question.setOptionC(c.getString(5));
                fullList.add(question);
            } while (c.moveToNext());
        }
        c.close();
        database.close();
        return fullList;
    }

    // add new questions to the database
    public void insertQuestion(Question question) {
        ContentValues cv = new ContentValues();
        cv.put("question", question.getQuestion());
        cv.put("answer", question.getAnswer());
        cv.put("opta", question.getOptionA());
        cv.put("optb", question.getOptionB());
        cv.put("optc", question.getOptionC());
        // The null second argument is allowed because cv is never empty; qid is left out so SQLite
        // assigns the next AUTOINCREMENT id.
        database.insert("quest", null, cv);
    }

    // this is called when there is no database
    @Override
    public void onCreate(SQLiteDatabase db) {
        database = db;
        // IF NOT EXISTS lets this run without error on a database that already has the table.
        String sqlTable = "CREATE TABLE IF NOT EXISTS quest ( qid INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, answer TEXT, opta TEXT, optb TEXT, optc TEXT)";
        db.execSQL(sqlTable);
        // Seeding must follow the table creation and the database assignment above, since
        // insertQuestion writes into quest through that field.
        seedQuestions();
    }

    // drop and recreate the table when the database version changes
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        String dropTable = "DROP TABLE IF EXISTS quest";
        sqLiteDatabase.execSQL(dropTable);
        // onCreate recreates and reseeds the table, so any rows added since the last seeding are
        // lost on upgrade.
        onCreate(sqLiteDatabase);
    }
}
