/*
 * Stores one quiz item: the question text, three option strings and the answer string, which
 * checkAnswer compares with the text of the chosen option.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_8;

import android.app.Activity;

public class Question extends Activity {

    private String question;
    private String optionA ;
    private String optionB ;
    private String optionC ;
    private String answer ;

    /**
     * Fills every field with an empty string; loadRandomQuestions replaces them through the
     * setters.
     */
    public Question() {
        question = "";
        optionA = "";
        optionB = "";
        optionC = "";
        answer = "";
    }

    /**
     * Arguments come in the order question, three options, answer; an answer that equals no option
     * can never be matched by a button.
     */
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

    public void setId(int anInt) {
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
