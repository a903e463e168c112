/*
 * Holds one quiz item as five strings: the question text, three answer options and the correct
 * answer, each empty until set. Level1 reads it only through the getters, checking a tapped
 * button's label against getCorrectAnswer with String.equals.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_1;

import android.app.Activity;

public class Question extends Activity {
    private String question = "";
    private String answer1 = "";
    private String answer2 = "";
    private String answer3 = "";
    private String correctAnswer = "";

    public Question() {
    }

    /**
     * The correct answer needs to equal one of the three options exactly, or no button in Level1
     * can match it.
     */
    public Question(String question, String answer1, String answer2, String answer3, String correctAnswer) {
        this.question = question;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.correctAnswer = correctAnswer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void ignore(int i) {
    }

    public void setCorrectAnswer(String currentAnswer) {
        this.correctAnswer = currentAnswer;
    }

    public String getAnswer1() {
        return answer1;
    }

    public void setAnswer1(String answerOption1) {
        this.answer1 = answerOption1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public void setAnswer2(String answerOption2) {
        this.answer2 = answerOption2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public void setAnswer3(String answerOption3) {
        this.answer3 = answerOption3;
    }

    public String getQuestion() {

        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
