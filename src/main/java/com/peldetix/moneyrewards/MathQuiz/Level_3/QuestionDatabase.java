/*
 * Keeps this level's questions in a local SQLite table, quest, and hands them out in random order.
 * The first time the database is opened, onCreate builds the table and populate fills it through
 * insertQuestion. insertQuestion writes through the database field, which onCreate sets first.
 * loadQuestions opens the database for reading, turns each row into a Question, and closes it
 * again.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionDatabase extends SQLiteOpenHelper {
    /**
     * Shared handle. onCreate stores the helper's database here so inserts can run during
     * populate. loadQuestions replaces it with a readable handle and closes that before returning.
     */
    private SQLiteDatabase database;

    public QuestionDatabase(Context context) {
        // Sets the file name and schema version 1. Raising the version makes onUpgrade drop the
        // table and refill it.
        super(context, "mathsone3", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must be set before populate runs, because insertQuestion writes through this field.
        database = db;
        String sqlCreate = "CREATE TABLE IF NOT EXISTS quest ( " +
                "qid INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "question TEXT, answer TEXT, opta TEXT, optb TEXT, optc TEXT)";
        db.execSQL(sqlCreate);
        populate();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change throws away the existing rows and rebuilds them from populate.
        db.execSQL("DROP TABLE IF EXISTS quest");
        onCreate(db);
    }

    /**
     * Inserts 20 fixed rows, which is exactly the number of questions one round of Level1 reads.
     */
    private void populate() {
        insertQuestion(new Question("11×5 = ?", "54", "55", "56", "55"));
        insertQuestion(new Question("12×4 = ?", "49", "47", "48", "48"));
        insertQuestion(new Question("10×22 = ?", "220", "221", "222", "220"));
        insertQuestion(new Question("9+15 = ?", "20", "22", "24", "24"));
        insertQuestion(new Question("55-44 = ?", "11", "12", "13", "11"));
        insertQuestion(new Question("9×7 = ?", "60", "66", "63", "63"));
        insertQuestion(new Question("8*6 = ?", "48", "49", "70", "48"));
        insertQuestion(new Question("7*13 = ?", "90", "91", "85", "91"));

        insertQuestion(new Question("15*2 = ?", "30", "33", "25", "30"));
        insertQuestion(new Question("14*9 = ?", "120", "126", "110", "126"));
        insertQuestion(new Question("13*12 = ?", "156", "166", "177", "156"));
        insertQuestion(new Question("11*16 = ?", "166", "176", "150", "176"));
        insertQuestion(new Question("12*12 = ?", "144", "133", "122", "144"));
        insertQuestion(new Question("12-8 = ?", "2", "4", "6", "4"));
        insertQuestion(new Question("7+5 = ?", "12", "13", "11", "12"));
        insertQuestion(new Question("2-1 = ?", "2", "1", "0", "1"));

        insertQuestion(new Question("6-6 = ?", "6", "12", "0", "0"));
        insertQuestion(new Question("5-1 = ?", "4", "3", "2", "4"));
        insertQuestion(new Question("4+2 = ?", "6", "7", "5", "6"));
        insertQuestion(new Question("5+1 = ?", "6", "7", "5", "6"));
    }

    public List<Question> loadQuestions() {
        List<Question> al = new ArrayList<Question>();
        database = this.getReadableDatabase();
        // RANDOM() shuffles the rows on every call. With the 20 rows from populate, LIMIT 40
        // returns all of them. SELECT * gives columns in creation order (qid, question, answer,
        // opta, optb, optc), and the indexes below depend on that order.
        Cursor cursor = database.rawQuery("SELECT * FROM quest ORDER BY RANDOM() LIMIT 40", null);
        // On an empty table moveToFirst is false, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                Question quest = new Question();
                quest.setId(cursor.getInt(0));
                quest.setQuestion(cursor.getString(1));
                quest.setAnswer(cursor.getString(2));
                quest.setOptA(cursor.getString(3));
                quest.setOptB(cursor.getString(4));
                quest.setOptC(cursor.getString(5));
                al.add(quest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return al;
    }

    /**
     * Maps fields to columns by name and leaves qid to AUTOINCREMENT.
     */
    public void insertQuestion(Question quest) {
        ContentValues values = new ContentValues();
        values.put("question", quest.getQuestion());
        values.put("answer", quest.getAnswer());
        values.put("opta", quest.getOptA());
        values.put("optb", quest.getOptB());
        values.put("optc", quest.getOptC());
        database.insert("quest", null, values);
    }
}
