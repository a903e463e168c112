/*
 * Plain holder for one item: the question, three option labels, and the answer text that Level1
 * matches against a button label.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_4;

import android.app.Activity;

public class Question extends Activity {
    private String question;
    private String optA;
    private String optB;
    private String optC;
    private String answer;

    /**
     * Empty strings instead of null let loadQuestions fill the item field by field.
     */
    public Question(){
        this.question = "";
        this.optA = "";
        this.optB = "";
        this.optC = "";
        this.answer = "";
    }

    /**
     * Order here is question, A, B, C, answer. The table stores answer before the options.
     */
    public Question(String question, String optA, String optB, String optC, String answer){
        this.question = question;
        this.optA = optA;
        this.optB = optB;
        this.optC = optC;
        this.answer = answer;
    }

    /**
     * Ignores the id, so no item records its row.
     */
    public void setId(int aInt) {
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getOptA() {
        return optA;
    }

    public void setOptA(String optA) {
        this.optA = optA;
    }

    public String getOptB() {
        return optB;
    }

    public void setOptB(String optB) {
        this.optB = optB;
    }

    public String getOptC() {
        return optC;
    }

    public void setOptC(String optC) {
        this.optC = optC;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
