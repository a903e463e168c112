/*
 * Stores this level's questions in an SQLite table, quest, separate from other levels by file
 * name, and returns them in random order. The first time the database is opened, onCreate creates
 * the table and populate inserts fixed rows through insertQuestion, which uses the database field
 * that onCreate assigns first. loadQuestions reads every row into Question objects, then closes
 * both the cursor and the database.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_4;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionDatabase extends SQLiteOpenHelper {
    /**
     * Written by onCreate for the inserts in populate, and replaced in loadQuestions by a readable
     * handle that is closed before returning.
     */
    private SQLiteDatabase database;

    public QuestionDatabase(Context context) {
        // Uses its own file name and schema version 1. A higher version triggers onUpgrade, which
        // drops and refills the table.
        super(context, "mathsone4", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Has to come before populate, since insertQuestion depends on this field.
        database = db;
        String sqlCreate = "CREATE TABLE IF NOT EXISTS quest ( " +
                "qid INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "question TEXT, answer TEXT, opta TEXT, optb TEXT, optc TEXT)";
        db.execSQL(sqlCreate);
        populate();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change deletes the existing rows and restores them from populate.
        db.execSQL("DROP TABLE IF EXISTS quest");
        onCreate(db);
    }

    /**
     * Twenty rows, exactly what one Level1 round reads.
     */
    private void populate() {

        insertQuestion(new Question("25-13 = ?", "11", "9", "12", "12"));
        insertQuestion(new Question("36-27 = ?", "9", "8", "10", "9"));
        insertQuestion(new Question("45-8 = ?", "30", "33", "37", "37"));
        insertQuestion(new Question("32-0 = ?", "32", "0", "1", "32"));
        insertQuestion(new Question("50-44 = ?", "5", "6", "7", "6"));
        insertQuestion(new Question("66-35 = ?", "30", "31", "32", "31"));
        insertQuestion(new Question("79-52 = ?", "20", "25", "27", "27"));
        insertQuestion(new Question("82+22 = ?", "104", "102", "100", "104"));
        insertQuestion(new Question("99-63 = ?", "36", "37", "35", "36"));
        insertQuestion(new Question("64+35 = ?", "77", "88", "99", "99"));
        insertQuestion(new Question("107-68 = ?", "37", "36", "39", "39"));
        insertQuestion(new Question("101-31 = ?", "80", "70", "61", "70"));
        insertQuestion(new Question("18×19 = ?", "342", "324", "322", "342"));
        insertQuestion(new Question("21×14 = ?", "284", "294", "394", "294"));
        insertQuestion(new Question("42-35 = ?", "5", "6", "7", "7"));
        insertQuestion(new Question("83-56 = ?", "27", "28", "30", "27"));
        insertQuestion(new Question("95-49 = ?", "46", "56", "49", "46"));
        insertQuestion(new Question("13÷13 = ?", "1", "0", "13", "1"));
        insertQuestion(new Question("12*3 = ?", "33", "36", "38", "36"));
        insertQuestion(new Question("1-1+5-1 = ?", "4", "3", "0", "4"));
    }

    public List<Question> loadQuestions() {
        List<Question> al = new ArrayList<Question>();
        database = this.getReadableDatabase();
        // Each call reshuffles with RANDOM(), and LIMIT 40 keeps all 20 populated rows. SELECT *
        // returns columns in creation order (qid, question, answer, opta, optb, optc), and the
        // getters below rely on that.
        Cursor cursor = database.rawQuery("SELECT * FROM quest ORDER BY RANDOM() LIMIT 40", null);
        // An empty table leaves moveToFirst false, and the method returns an empty list.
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
     * Writes by column name. qid is omitted so AUTOINCREMENT assigns it.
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
