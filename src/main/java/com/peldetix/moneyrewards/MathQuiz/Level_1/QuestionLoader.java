/*
 * SQLiteOpenHelper for the version-1 "mathsone1" database. When the database file is first
 * created, onCreate builds the quest table and seeds it: populate calls insertQuestion, which
 * writes through the shared database field. getQuestions opens the database for reading, reads
 * every row in random order into Question objects, and then closes both the cursor and the
 * database. The shared field therefore points at the database being created during seeding and at
 * the closed reader after any load, so insertQuestion works only while that field holds an open
 * writable database.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates and seeds the "mathsone1" database with the 20 level-1 questions the first time it
 * opens, and reads them back in random order.
 */
public class QuestionLoader extends SQLiteOpenHelper {
    private SQLiteDatabase database;

    public QuestionLoader(Context context) {
        // A null cursor factory gives the default cursors. onCreate runs only when no database
        // file exists yet, and raising the version number sends existing installs to onUpgrade.
        super(context, "mathsone1", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // populate writes through this field, so it must be the db being created.
        database = db;
        // qid is filled in by SQLite. On a fresh table the seeded rows get ids 1 to 20 in the
        // order populate inserts them.
        db.execSQL("CREATE TABLE IF NOT EXISTS quest ( qid INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, answer TEXT, opta TEXT, optb TEXT, optc TEXT)");
        populate();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored row and then rebuilds and reseeds the table through
        // onCreate.
        db.execSQL("DROP TABLE IF EXISTS quest");
        onCreate(db);
    }

    private void populate() {
        insertQuestion(new Question("1+1 = ?", "2", "3", "1", "2"));
        insertQuestion(new Question("2+3 = ?", "4", "5", "6", "5"));
        insertQuestion(new Question("4+4 = ?", "8", "7", "9", "8"));
        insertQuestion(new Question("6-2 = ?", "3", "5", "4", "4"));
        insertQuestion(new Question("9-3 = ?", "6", "7", "5", "6"));
        insertQuestion(new Question("5+2 = ?", "6", "7", "8", "7"));
        insertQuestion(new Question("8-5 = ?", "2", "4", "3", "3"));
        insertQuestion(new Question("3+6 = ?", "9", "8", "10", "9"));
        insertQuestion(new Question("10-1 = ?", "8", "9", "11", "9"));
        insertQuestion(new Question("7+3 = ?", "11", "9", "10", "10"));
        insertQuestion(new Question("2×2 = ?", "4", "2", "6", "4"));
        insertQuestion(new Question("3×3 = ?", "6", "9", "12", "9"));
        insertQuestion(new Question("10÷2 = ?", "4", "8", "5", "5"));
        insertQuestion(new Question("6÷3 = ?", "2", "3", "1", "2"));
        insertQuestion(new Question("4+5 = ?", "10", "9", "8", "9"));
        insertQuestion(new Question("7-4 = ?", "3", "2", "4", "3"));
        insertQuestion(new Question("8+1 = ?", "7", "8", "9", "9"));
        insertQuestion(new Question("5-5 = ?", "0", "1", "5", "0"));
        insertQuestion(new Question("2×5 = ?", "12", "10", "7", "10"));
        insertQuestion(new Question("9+0 = ?", "0", "8", "9", "9"));
    }

    public List<Question> getQuestions() {
        List<Question> questions = new ArrayList<Question>();
        // The first open of a missing database triggers onCreate, so the table is created and
        // seeded lazily here. This line also reassigns the shared field that insertQuestion writes
        // through.
        database = this.getReadableDatabase();
        // Shuffled on every load; the columns are qid, question, answer, opta, optb, optc.
        Cursor cursor = database.rawQuery("SELECT * FROM quest ORDER BY RANDOM()", null);
        // moveToFirst returns false on an empty table, and the method then returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                Question question = new Question();
                // The qid column (index 0) is passed to ignore, and the remaining columns map to
                // the setters in column order.
                question.ignore(cursor.getInt(0));
                question.setQuestion(cursor.getString(1));
                question.setCorrectAnswer(cursor.getString(2));
                question.setAnswer1(cursor.getString(3));
                question.setAnswer2(cursor.getString(4));
                question.setAnswer3(cursor.getString(5));
                questions.add(question);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closing here leaves the helper's database closed after each load, and the level test
        // asserts exactly that.
        database.close();
        return questions;
    }

    /**
     * Writes one row using the shared field, not a freshly opened database. It must therefore run
     * while that field holds an open writable database, as it does inside onCreate.
     */
    public void insertQuestion(Question question) {
        ContentValues values = new ContentValues();
        values.put("question", question.getQuestion());
        values.put("answer", question.getCorrectAnswer());
        values.put("opta", question.getAnswer1());
        values.put("optb", question.getAnswer2());
        values.put("optc", question.getAnswer3());
        // qid is not put in the values, so SQLite assigns the next id.
        database.insert("quest", null, values);
    }
}
