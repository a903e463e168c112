/*
 * Holds one multiple-choice item as plain strings: the prompt, three option labels and the answer
 * text, which Level1 compares with a clicked option's label. QuestionDatabase builds instances
 * with the five-argument constructor when seeding, and with the no-argument constructor plus
 * setters when reading rows back.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_6;

import android.app.Activity;

public class Question extends Activity {
    private String question;
    private String optionA;
    private String optionB;
    private String optionC;
    private String answer;

    /**
     * Fields start as empty strings, not null, until the setters fill them from a database row.
     */
    public Question(){
        question = "";
        optionA = "";
        optionB = "";
        optionC = "";
        answer = "";
    }

    public Question(String question, String optionA, String optionB, String optionC, String answer) {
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
        // the id is not stored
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
