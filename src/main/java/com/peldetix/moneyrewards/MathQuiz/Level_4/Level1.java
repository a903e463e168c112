/*
 * Runs one timed round of this level's three-choice quiz. Questions are loaded shuffled from this
 * package's QuestionDatabase, the first is shown, a 30-second countdown starts, and each answer
 * button calls checkAnswer with its own label. Correct picks add to score and advance. A wrong
 * pick, a perfect run of 20, or the countdown ending each pass score to this package's Result1 as
 * "scoreQuiz" and finish the activity.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_4;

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
    TextView questionText;
    Button answer1Button;
    Button answer2Button;
    Button answer3Button;
    TextView timerText;
    TextView scoreText;
    /**
     * Shuffled questions. checkAnswer reads up to index 19, so at least 20 entries are required.
     */
    List<Question> questions;
    int score = 0;
    /**
     * Points at the next question to show, because showQuestion increments it after filling the
     * views.
     */
    int questionIndex = 0;
    Question currentQuestion;
    /**
     * Field so that every exit path can stop it before onFinish opens a second Result1.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_4);

        //AD
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = adRequestBuilder.build();
        mAdView.loadAd(adRequest);

        // The helper creates and fills its table on first open, and loadQuestions closes the
        // database before returning.
        QuestionDatabase db = new QuestionDatabase(this);
        questions = db.loadQuestions();

        // get throws if the list came back empty.
        currentQuestion = questions.get(questionIndex);

        questionText = (TextView) findViewById(R.id.textQ);
        answer1Button = (Button) findViewById(R.id.Answer1);
        answer2Button = (Button) findViewById(R.id.Answer2);
        answer3Button = (Button) findViewById(R.id.Answer3);
        scoreText = (TextView) findViewById(R.id.score);
        timerText = (TextView) findViewById(R.id.Timer);



        showQuestion();
        timerText.setText("00:30");
        // Runs 30000 ms with 1000 ms ticks. The display drops the remainder, so 12800 ms left
        // reads "Time: 12".
        timer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                timerText.setText("Time: " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                timerText.setText("Time is up");
                // When time expires, the score so far goes to Result1 under the same key that
                // checkAnswer uses.
                Intent i = new Intent(Level1.this, Result1.class);
                Bundle extras = new Bundle();
                extras.putInt("scoreQuiz", score);
                i.putExtras(extras);
                startActivity(i);
                timer.cancel();
                finish();
            }
        }.start();

        // The label text, not the button's position, is what checkAnswer compares.
        answer1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                checkAnswer(answer1Button.getText().toString());
            }
        });
        answer2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                checkAnswer(answer2Button.getText().toString());
            }
        });
        answer3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                checkAnswer(answer3Button.getText().toString());
            }
        });

    }


    /**
     * Shows currentQuestion on the text view and buttons A, B and C, then advances questionIndex
     * past it.
     */
    private void showQuestion() {
        questionText.setText(currentQuestion.getQuestion());
        answer1Button.setText(currentQuestion.getOptA());
        answer2Button.setText(currentQuestion.getOptB());
        answer3Button.setText(currentQuestion.getOptC());
        questionIndex++;
    }

    /**
     * Matching is exact string equality with the stored answer. A wrong pick ends the round right
     * away. After a correct pick, questionIndex below 20 loads the next question. At question 20
     * (index 19) showQuestion has already set questionIndex to 20, so a correct pick sends score
     * 20.
     */
    public void checkAnswer(String userAnswer) {
        if (currentQuestion.getAnswer().equals(userAnswer)) {
            score++;
            scoreText.setText("Score : " + score);
        } else {
            // The score excludes this wrong pick. return prevents the advance step from running.
            Intent i = new Intent(Level1.this, Result1.class);
            Bundle extras = new Bundle();
            extras.putInt("scoreQuiz", score);
            i.putExtras(extras);
            startActivity(i);
            finish();
            timer.cancel();
            return;
        }
        // Round length of 20, matching the score Result1 requires to win.
        if (questionIndex < 20) {
            currentQuestion = questions.get(questionIndex);
            showQuestion();
        } else {
            Intent i = new Intent(Level1.this, Result1.class);
            Bundle extras = new Bundle();
            extras.putInt("scoreQuiz", score);
            i.putExtras(extras);
            startActivity(i);
            finish();
            timer.cancel();

        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Leaves without opening Result1, so the round's score goes nowhere. Cancelling first stops
     * onFinish from firing later.
     */
    @Override
    public void onBackPressed() {
        timer.cancel();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
