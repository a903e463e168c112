/*
 * Holds one level-2 question: its text, three option labels and the correct answer; QuizDatabase
 * fills it and Level1 reads it to show buttons and check taps.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_2;

import android.app.Activity;

public class QuizQuestion extends Activity {

    private String question;
    private String optionA;
    private String optionB;
    private String optionC;
    private String answer;


    /**
     * Empty strings give a row-built object non-null fields until the setters fill them.
     */
    public QuizQuestion() {
        this.question = "";
        this.optionA = "";
        this.optionB = "";
        this.optionC = "";
        this.answer = "";
    }

    /**
     * Note the argument order: the correct answer is the last argument, after optionC.
     */
    public QuizQuestion(String question, String optionA, String optionB,
                        String optionC, String answer) {
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setId(int id) {
        // The id is not kept.
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

}
