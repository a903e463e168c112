/*
 * Runs a timed quiz round: it loads a question list, shows one question at a time on three answer
 * buttons, and ends the round on the first wrong answer, after twenty correct answers, or when the
 * 30-second timer finishes. Each ending passes the number of correct answers to Result1 as the
 * "scoreQuiz" extra and closes this screen. The click handlers and the timer callbacks share
 * score, questionIndex and timer, so any path that ends the round also cancels the timer.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_1;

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

    Question currentQuestion;
    List<Question> questions;
    int score = 0;
    int questionIndex = 0;
    TextView questionView;
    Button answerButton1;
    Button answerButton2;
    Button answerButton3;
    TextView scoreView;
    TextView timerView;
    CountDownTimer timer;

    /**
     * Shows currentQuestion and then advances questionIndex, so the index always names the next
     * question to load; callers must set currentQuestion first.
     */
    private void displayQuestion() {
        {
            questionView.setText(currentQuestion.getQuestion());
            answerButton1.setText(currentQuestion.getAnswer1());
            answerButton2.setText(currentQuestion.getAnswer2());
            answerButton3.setText(currentQuestion.getAnswer3());
            questionIndex++;
        }
    }

    /**
     * Compares the tapped button's label with the correct answer as exact strings. A wrong answer
     * ends the round at once with the score reached so far.
     */
    public void checkAnswer(String currentAnswer) {
        if (currentQuestion.getCorrectAnswer().equals(currentAnswer)) {
            score++;
            scoreView.setText("Score : " + score);
        } else {
            Intent intent = (new Intent(this, Result1.class));
            Bundle b = new Bundle();
            b.putInt("scoreQuiz", score);
            intent.putExtras(b);
            startActivity(intent);
            finish();
            // Cancelling keeps onFinish from opening a second result screen after this one.
            timer.cancel();
            return;
        }

        // Trace: onCreate shows question 0 and leaves questionIndex at 1; a correct answer to the
        // question at index 19 leaves it at 20, so the round ends with score 20. The list must
        // therefore hold at least 20 questions.
        if (questionIndex < 20) {
            currentQuestion = questions.get(questionIndex);
            displayQuestion();
        } else {

            Intent intent = (new Intent(this, Result1.class));
            Bundle b = new Bundle();
            b.putInt("scoreQuiz", score);
            intent.putExtras(b);
            startActivity(intent);
            finish();
            timer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Stopping the timer keeps it from opening Result1 after the quiz screen has been closed.
        timer.cancel();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers every other way the activity ends, so the timer never outlives the screen.
        timer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_1);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = builder.build();
        mAdView.loadAd(adRequest);
        // questionIndex is still 0, so the round starts with the list's first question.
        questions = new QuestionLoader(this).getQuestions();
        currentQuestion = questions.get(questionIndex);
        questionView = (TextView) findViewById(R.id.textQ);
        answerButton1 = (Button) findViewById(R.id.Answer1);
        answerButton2 = (Button) findViewById(R.id.Answer2);
        answerButton3 = (Button) findViewById(R.id.Answer3);
        scoreView = (TextView) findViewById(R.id.score);
        timerView = (TextView) findViewById(R.id.Timer);
        displayQuestion();
        // The label shows the 30 s that the timer below runs; its first tick shows "Time: 29".
        timerView.setText("00:30");
        // Runs 30000 ms in 1000 ms steps; onTick shows whole seconds left, rounded down by integer
        // division.
        timer = new CountDownTimer(30000, 1000) {

            @Override
            public void onFinish() {
                // Time running out ends the round like a wrong answer, reporting the score
                // reached.
                timerView.setText("Time is up");
                Intent intent = (new Intent(Level1.this, Result1.class));
                Bundle b = new Bundle();
                b.putInt("scoreQuiz", score);
                intent.putExtras(b);
                startActivity(intent);
                timer.cancel();
                finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                timerView.setText("Time: " + millisUntilFinished/1000);
            }
        }.start();

        // Each button passes its current label, which displayQuestion set to one of the answer
        // options.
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
