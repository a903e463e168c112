/*
 * Keeps this level's question bank in a SQLite table named quest, which is created and seeded with
 * twenty fixed questions the first time the database is opened. getAllQuestions opens the
 * database, which triggers onCreate on first use, reads the rows in random order into Question
 * objects, then closes it. insertQuestion writes through the database field, which onCreate sets
 * before seeding.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_5;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionDatabase extends SQLiteOpenHelper{


    /**
     * Shared handle used by insertQuestion. onCreate assigns it before seeding, and
     * getAllQuestions reassigns it and closes it.
     */
    private SQLiteDatabase database;

    public QuestionDatabase(Context context) {
        // The fixed file name gives this level its own database. Version 1 means onUpgrade runs
        // only if this number is raised.
        super(context, "mathsone5", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must come before seedQuestions, since insertQuestion writes through this field.
        database = db;
        String sqlquery = "CREATE TABLE IF NOT EXISTS quest ( qid INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, answer TEXT, opta TEXT, optb TEXT, optc TEXT)";
        db.execSQL(sqlquery);
        seedQuestions();
    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards all stored rows and reseeds from scratch, so only what seedQuestions
        // inserts remains.
        String sqlquery = "DROP TABLE IF EXISTS quest";

        db.execSQL(sqlquery);
        onCreate(db);
    }

    private void seedQuestions(){

        // Argument order is question, optionA, optionB, optionC, answer; the answer repeats one
        // option, e.g. "90" here matches optionC.
        insertQuestion(new Question("5×18 = ?", "70", "80", "90", "90"));
        insertQuestion(new Question("6+5 = ?", "10", "11", "12", "11"));
        insertQuestion(new Question("14-7 = ?", "6", "7", "8", "7"));
        insertQuestion(new Question("19×9 = ?", "161", "151", "171", "171"));
        insertQuestion(new Question("32-8 = ?", "20", "23", "24", "24"));
        insertQuestion(new Question("22×0 = ?", "1", "0", "22", "0"));
        insertQuestion(new Question("33+1-3 = ?", "32", "30", "31", "31"));
        insertQuestion(new Question("77-3 = ?", "69", "74", "70", "74"));
        insertQuestion(new Question("16×11 = ?", "166", "176", "156", "176"));
        insertQuestion(new Question("15+15-15 = ?", "30", "15", "5", "15"));
        insertQuestion(new Question("6×13 = ?", "78", "68", "58", "78"));
        insertQuestion(new Question("82+37 = ?", "118", "117", "119", "119"));
        insertQuestion(new Question("92-23 = ?", "69", "70", "75", "69"));
        insertQuestion(new Question("14×5 = ?", "70", "75", "80", "70"));
        insertQuestion(new Question("64+5-13 = ?", "56", "55", "40", "56"));
        insertQuestion(new Question("53-24 = ?", "20", "25", "29", "29"));
        insertQuestion(new Question("17×20 = ?", "300", "340", "320", "340"));
        insertQuestion(new Question("32÷4 = ?", "4", "3", "8", "8"));
        insertQuestion(new Question("11×10 = ?", "112", "110", "111", "110"));
        insertQuestion(new Question("89-54 = ?", "33", "30", "35", "35"));


    }

    public List<Question> getAllQuestions(){
        List<Question> questionList = new ArrayList<Question>();
        database = this.getReadableDatabase();

        // LIMIT 40 exceeds the twenty seeded rows, so this returns every question, shuffled anew
        // on each call.
        Cursor cursor = database.rawQuery("SELECT * FROM quest ORDER BY RANDOM() LIMIT 40", null);

        if (cursor.moveToFirst()){
            do {
                Question question = new Question();
                // Column indexes follow the CREATE TABLE order: qid, question, answer, opta, optb,
                // optc; the answer comes before the options.
                question.setId(cursor.getInt(0));
                question.setQuestion(cursor.getString(1));
                question.setAnswer(cursor.getString(2));
                question.setOptionA(cursor.getString(3));
                question.setOptionB(cursor.getString(4));
                question.setOptionC(cursor.getString(5));

                questionList.add(question);

            }
            while (cursor.moveToNext());

        }
        cursor.close();
        database.close();
        return questionList;
    }

    public void insertQuestion (Question question){

        ContentValues contentValues = new ContentValues();

        contentValues.put("question", question.getQuestion());
        contentValues.put("answer", question.getAnswer());
        contentValues.put("opta", question.getOptionA());
        contentValues.put("optb", question.getOptionB());
        contentValues.put("optc", question.getOptionC());

        database.insert("quest", null, contentValues);

    }
}
