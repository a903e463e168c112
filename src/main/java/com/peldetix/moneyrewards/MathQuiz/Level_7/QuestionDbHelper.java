/*
 * Manages the SQLite file "mathsone7", which holds this level's quiz questions. SQLiteOpenHelper
 * calls onCreate the first time a new file is opened; it creates the quest table and seeds it with
 * 20 questions, and onUpgrade drops and reseeds that table. loadRandomQuestions opens the
 * database, reads the rows in random order into Question objects and closes it again. The database
 * field is shared state: onCreate sets it before seeding so that insertQuestion has a handle to
 * write through.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_7;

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

        // Version 1; raising this number makes SQLiteOpenHelper run onUpgrade, which wipes and
        // reseeds the table.
        super(context, "mathsone7", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must come before insertQuestions, because insertQuestion writes through this field
        // rather than through the db parameter.
        database = db;

        // Column order matters: loadRandomQuestions reads SELECT * by position, so qid is 0,
        // question 1, answer 2 and the options 3 to 5.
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

        // The last argument is the answer; for example, "90÷15 = ?" offers 7, 8 and 6 and stores
        // "6".
        insertQuestion(new Question("90÷15 = ?", "7", "8", "6", "6"));
        insertQuestion(new Question("3×55 = ?", "180", "159", "165", "165"));
        insertQuestion(new Question("101+435-32 = ?", "504", "507", "508", "504"));
        insertQuestion(new Question("214-31+69 = ?", "250", "253", "252", "252"));
        insertQuestion(new Question("303÷3 = ?", "101", "103", "113", "101"));
        insertQuestion(new Question("130×12 = ?", "1460", "1560", "1660", "1560"));
        insertQuestion(new Question("483+17+100 = ?", "599", "590", "600", "600"));
        insertQuestion(new Question("757-86-115 = ?", "540", "557", "556", "556"));
        insertQuestion(new Question("196÷14 = ?", "16", "17", "14", "14"));
        insertQuestion(new Question("22×44 = ?", "968", "999", "950", "968"));
        insertQuestion(new Question("333+707-166 = ?", "771", "877", "874", "874"));
        insertQuestion(new Question("1101-597+11 = ?", "519", "510", "515", "515"));
        insertQuestion(new Question("12×17 = ?", "200", "202", "204", "204"));
        insertQuestion(new Question("818+90+93 = ?", "1003", "1002", "1001", "1001"));
        insertQuestion(new Question("163-73-61 = ?", "19", "35", "29", "29"));
        insertQuestion(new Question("323÷19 = ?", "12", "7", "17", "17"));
        insertQuestion(new Question("19×19 = ?", "366", "356", "361", "361"));
        insertQuestion(new Question("5555÷5 = ?", "1111", "5555", "1555", "1111"));
        insertQuestion(new Question("628-369+1 = ?", "260", "267", "265", "260"));
        insertQuestion(new Question("5+1+5-5-1 = ?", "6", "0", "5", "5"));
        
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

        // Discards every stored row; onCreate then inserts the same 20 questions again.
        db.execSQL("DROP TABLE IF EXISTS quest");
        onCreate(db);
    }

    public List<Question> loadRandomQuestions() {
        List<Question> questions = new ArrayList<>();
        database = getReadableDatabase();

        // RANDOM() shuffles the rows on each call, and LIMIT 40 caps the count, so with 20 seeded
        // rows all 20 come back.
        Cursor cr = database.rawQuery("SELECT * FROM quest " + "ORDER BY RANDOM() LIMIT 40", null);

        // An empty table skips the loop and returns an empty list.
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

        // The values are already copied into Question objects, so closing the cursor and database
        // here leaves the returned list usable.
        cr.close();
        database.close();
        return questions;
    }
}
