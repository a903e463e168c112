/*
 * Runs one timed quiz round. onCreate pulls a shuffled question list from QuestionDbHelper, shows
 * the first question on three answer buttons and starts a single 30-second countdown that covers
 * the whole round. Each button click passes its label to checkAnswer, which adds a point and moves
 * on when the label matches the answer, or ends the round when it does not. The round also ends
 * after 20 correct answers or when the timer finishes, and every ending sends the score to Result1
 * under the key "scoreQuiz". The click handlers, the timer callback and showQuestion all share
 * score, questionIndex and currentQuestion.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_7;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peldetix.moneyrewards.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class Level1 extends AppCompatActivity {
    TextView questionView;
    TextView scoreView;
    TextView timerView;
    Button answerButton1;
    Button answerButton2;
    Button answerButton3;

    /**
     * Grows by one for each correct answer and is never reset within a round; Result1 treats
     * exactly 20 as a win.
     */
    int score = 0;
    /**
     * Counts the questions already shown, so it is also the list index of the next question: after
     * the first showQuestion call it is 1.
     */
    int questionIndex = 0;
    List<Question> questions;
    Question currentQuestion;

    CountDownTimer timer;

    /**
     * Copies currentQuestion's text and its three options onto the views, then advances
     * questionIndex, so callers must set currentQuestion first.
     */
    private void showQuestion() {
        questionView.setText(currentQuestion.getQuestion());
        answerButton1.setText(currentQuestion.getOptionA());
        answerButton2.setText(currentQuestion.getOptionB());
        answerButton3.setText(currentQuestion.getOptionC());
        questionIndex++;
    }

    /**
     * Compares the pressed button's text with the stored answer as exact strings, so "6" matches
     * only an option that reads "6".
     */
    public void checkAnswer(String userSelection) {
        if (currentQuestion.getAnswer().equals(userSelection)) {
            score++;
            scoreView.setText("Score : " + score);
        } else {
            Intent intent_result = new Intent(Level1.this, Result1.class);
            Bundle bundle = new Bundle();
            bundle.putInt("scoreQuiz", score);
            intent_result.putExtras(bundle);
            startActivity(intent_result);
            finish();
            // Cancelling stops onFinish from opening a second Result1 after this one.
            timer.cancel();
            return;
        }

        // questionIndex already points past the shown question: after the 20th correct answer it
        // is 20, so the round ends and Result1 gets a score of 20.
        if (questionIndex < 20) {
            currentQuestion = questions.get(questionIndex);
            showQuestion();
        } else {
            Intent intent_result = new Intent(Level1.this, Result1.class);
            Bundle bundle = new Bundle();
            bundle.putInt("scoreQuiz", score);
            intent_result.putExtras(bundle);
            startActivity(intent_result);
            finish();
            timer.cancel();
        }

    }

    @Override
    public void onBackPressed() {
        // Stops the countdown so that onFinish does not launch Result1 after the player has left.
        timer.cancel();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise keep firing and run onFinish for a destroyed screen.
        timer.cancel();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_7);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        QuestionDbHelper db = new QuestionDbHelper(this);
        questions = db.loadRandomQuestions();

        // Takes index 0 before the view lookups, but showQuestion needs the views, so it runs only
        // after the findViewById calls.
        currentQuestion = questions.get(questionIndex);

        questionView = (TextView) findViewById(R.id.textQ);
        answerButton1 = (Button) findViewById(R.id.Answer1);
        answerButton2 = (Button) findViewById(R.id.Answer2);
        answerButton3 = (Button) findViewById(R.id.Answer3);

        scoreView = (TextView) findViewById(R.id.score);
        timerView = (TextView) findViewById(R.id.Timer);


        showQuestion();

        timerView.setText("00:30");


        // Runs 30000 ms in total and ticks every 1000 ms; integer division truncates, so 12500 ms
        // left shows "Time: 12".
        timer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                timerView.setText("Time: " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                timerView.setText("Time is up");

                Intent intent_result = new Intent(Level1.this, Result1.class);
                Bundle bundle = new Bundle();
                bundle.putInt("scoreQuiz", score);
                intent_result.putExtras(bundle);
                startActivity(intent_result);
                timer.cancel();
                finish();

            }
        }.start();


        // All three buttons share checkAnswer and pass whatever option text they currently show.
        answerButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(answerButton1.getText().toString());
            }
        });

        answerButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(answerButton2.getText().toString());
            }
        });

        answerButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(answerButton3.getText().toString());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

}
