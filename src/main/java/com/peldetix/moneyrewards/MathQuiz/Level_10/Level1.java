/*
 * Runs one timed quiz round: onCreate loads shuffled questions from QuizDatabase, shows the first
 * one and starts a single 30-second countdown. Each button tap passes that button's label to
 * checkAnswer, which either adds a point and shows the next question or ends the round. A wrong
 * answer, a correct answer to the 20th question and running out of time all start Result1 with the
 * score under "scoreQuiz" and close this screen. questionIndex always sits one past the question
 * on screen, because updateQuestion advances it after drawing.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_10;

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
    Button answer1Button, answer2Button, answer3Button;
    TextView scoreView;
    TextView timerView;
    CountDownTimer countDownTimer;
    QuizQuestion currentQuestion;
    List<QuizQuestion> questions;
    int score = 0;
    int questionIndex = 0;

    /**
     * Draws currentQuestion into the views and then advances questionIndex, so after the first
     * call in onCreate question 0 is shown and the index is 1.
     */
    private void updateQuestion() {

        questionView.setText(currentQuestion.getQuestion());
        answer1Button.setText(currentQuestion.getOptionA());
        answer2Button.setText(currentQuestion.getOptionB());
        answer3Button.setText(currentQuestion.getOptionC());
        questionIndex++;
    }

    /**
     * The tapped label is matched by exact string equality, so the stored answer must equal one
     * option's text character for character.
     */
    public void checkAnswer(String userSelectedAnswer) {


        if (currentQuestion.getAnswer().equals(userSelectedAnswer)) {

            score++;
            scoreView.setText("Score : " + score);

        } else {

            Intent intent = new Intent(Level1.this, Result1.class);
            Bundle b = new Bundle();
            b.putInt("scoreQuiz", score); //Your score
            intent.putExtras(b); //Put your score to your next Intent
            startActivity(intent);
            finish();
            countDownTimer.cancel();
            return;
        }

        // With 20 seeded rows, the last question is drawn when questionIndex reaches 20; a correct
        // answer to it finds 20 < 20 false and ends the round with score 20. The list must hold at
        // least 20 entries, or get throws IndexOutOfBoundsException.
        if(questionIndex < 20) {

            currentQuestion = questions.get(questionIndex);
            updateQuestion();

        }else{

            Intent intent = new Intent(Level1.this, Result1.class);
            Bundle b = new Bundle();
            b.putInt("scoreQuiz", score); //Your score
            intent.putExtras(b); //Put your score to your next Intent
            startActivity(intent);
            finish();
            countDownTimer.cancel();

        }


    }

    @Override
    public void onBackPressed()
    {
        // Cancelling before finish stops the pending countdown from opening Result1 after the
        // player has left.
        countDownTimer.cancel();
        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Covers other ways the screen is destroyed, so the countdown's onFinish cannot start
        // Result1 from a finished activity.
        countDownTimer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_10);


        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        adBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = adBuilder.build();
        mAdView.loadAd(adRequest);

        QuizDatabase quizManager = new QuizDatabase(this);

        questions = quizManager.loadQuestions();
        // An empty question table would make get(0) throw here, before any view is bound.
        currentQuestion = questions.get(questionIndex);

        questionView = (TextView) findViewById(R.id.textQ);

        answer1Button = (Button) findViewById(R.id.Answer1);

        answer2Button = (Button) findViewById(R.id.Answer2);
        answer3Button = (Button) findViewById(R.id.Answer3);

        scoreView = (TextView) findViewById(R.id.score);
        timerView = (TextView) findViewById(R.id.Timer);

        updateQuestion();
        timerView.setText("00:30");

        // One 30-second limit covers the whole round, not each question; onTick runs about once a
        // second.
        countDownTimer = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division shows whole seconds, for example 29500 ms left displays "Time:
                // 29".
                timerView.setText("Time: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {

                timerView.setText("Time is up");

                // Running out of time is the third way to reach Result1, carrying the score
                // reached so far.
                Intent intent = new Intent(Level1.this, Result1.class);
                Bundle b = new Bundle();
                b.putInt("scoreQuiz", score); //Your score
                intent.putExtras(b); //Put your score to your next Intent
                startActivity(intent);
                countDownTimer.cancel();
                finish();

            }
        }.start();

        // Each button passes its current label, so checkAnswer compares option text, not a button
        // position.
        answer1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(answer1Button.getText().toString());
            }
        });

        answer2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(answer2Button.getText().toString());
            }
        });

        answer3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer(answer3Button.getText().toString());
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
