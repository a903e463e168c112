/*
 * Holds one quiz question with three option labels and the answer text, which must equal one
 * option's label to be matched. Though it extends Activity, the quiz code creates it with new and
 * uses only its getters and setters.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_9;

import android.app.Activity;

public class Question extends Activity {

    private String question;
    private String answer;
    private String optionA;
    private String optionB;
    private String optionC;

    /**
     * The no-argument form starts every field as an empty string; loadQuestions then fills each
     * one through the setters.
     */
    public Question() {
        question = "";
        optionA = "";
        optionB = "";
        optionC = "";
        answer = "";
    }

    /**
     * The answer comes last here, after the three options, while the database stores it before
     * them.
     */
    public Question(String question, String optionA,
                    String optionB, String optionC, String answer) {
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.answer = answer;
    }

    // the id is not stored
    public void setId(int id) {

    }

    public String getAnswer() {
        return answer;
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
