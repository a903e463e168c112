/*
 * Keeps this level's question bank in a SQLite table named quest, which is created and seeded with
 * twenty fixed questions the first time the database is opened. getAllQuestions opens the
 * database, which triggers onCreate on first use, reads the rows in random order into Question
 * objects, then closes it. insertQuestion writes through the database field, which onCreate sets
 * before seeding.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_6;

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
        // The fixed file name gives this level its own database, apart from level 5's. Version 1
        // means onUpgrade runs only if this number is raised.
        super(context, "mathsone6", null, 1);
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
        // option, e.g. "3" here matches optionC.
        insertQuestion(new Question("33÷11 = ?", "13", "6", "3", "3"));
        insertQuestion(new Question("23×24 = ?", "550", "552", "520", "552"));
        insertQuestion(new Question("35÷7 = ?", "6", "5", "8", "5"));
        insertQuestion(new Question("31+27 = ?", "55", "51", "58", "58"));
        insertQuestion(new Question("66-58 = ?", "7", "3", "8", "8"));
        insertQuestion(new Question("36÷9 = ?", "1", "4", "6", "4"));
        insertQuestion(new Question("63÷7 = ?", "7", "9", "13", "9"));
        insertQuestion(new Question("50×5 = ?", "250", "255", "245", "250"));
        insertQuestion(new Question("576÷18 = ?", "32", "37", "40", "32"));
        insertQuestion(new Question("10×13 = ?", "130", "120", "160", "130"));
        insertQuestion(new Question("36×6 = ?", "216", "219", "225", "216"));
        insertQuestion(new Question("343÷49 = ?", "8", "7", "5", "7"));
        insertQuestion(new Question("1000÷100 = ?", "10", "100", "1", "10"));
        insertQuestion(new Question("0×597 = ?", "1", "597", "0", "0"));
        insertQuestion(new Question("39+62+14-27 = ?", "89", "88", "85", "88"));
        insertQuestion(new Question("444-303-141+404 = ?", "405", "404", "402", "404"));
        insertQuestion(new Question("225×5 = ?", "2250", "1125", "1150", "1125"));
        insertQuestion(new Question("90÷9×2 = ?", "24", "23", "20", "20"));
        insertQuestion(new Question("144÷12 = ?", "16", "12", "15", "12"));
        insertQuestion(new Question("515+109 = ?", "625", "667", "624", "624"));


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
