/*
 * Runs a timed quiz of up to 20 questions loaded in random order from QuizDatabase, with a banner
 * ad on the screen. Each answer button sends its own label to checkAnswer, which counts a match
 * and moves on but ends the quiz at the first mismatch; the twentieth correct answer or the
 * 30-second limit also ends it. Every ending starts Result1 with the score in the scoreQuiz extra,
 * finishes this screen and cancels the one timer, which runs for the whole quiz rather than per
 * question. questionIndex is shared by showQuestion and checkAnswer and points at the next
 * question to show.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_9;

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
    // questions and current question
    List<Question> questions;
    Question currentQuestion;

    // score counter
    int score = 0;
    // current or active question number
    int questionIndex = 0;
    // ui elements
    TextView questionText;
    TextView timerText;
    TextView scoreText;
    Button answerButton1;
    Button answerButton2;
    Button answerButton3;

    // timer object
    CountDownTimer timer;

    private void showQuestion() {
        questionText.setText(currentQuestion.getQuestion());
        answerButton1.setText(currentQuestion.getOptionA());
        answerButton2.setText(currentQuestion.getOptionB());
        answerButton3.setText(currentQuestion.getOptionC());
        // Incrementing after display leaves questionIndex equal to the count shown, e.g. 1 after
        // the first question, which is the index checkAnswer fetches next.
        questionIndex++;
    }

    public void checkAnswer(String selectedOption) {
        // Options are compared as plain strings, so a button label must equal the stored answer
        // exactly to count.
        if (currentQuestion.getAnswer().equals(selectedOption)) {
            score++;
            scoreText.setText("Score : " + score);
        }   else {
           // A wrong answer ends the quiz at once with the score so far; the return skips the
           // next-question logic below.
           Intent intent = new Intent(Level1.this, Result1.class);

           Bundle b = new Bundle();
           b.putInt("scoreQuiz",score);
           intent.putExtras(b);
           startActivity(intent);

           finish();
           // Cancelling stops onFinish from firing later and starting a second Result1.
           timer.cancel();
           return;
        }


        // check if another question is left or not
        // if there is move to next question
        // otherwise change activity
        if (questionIndex < 20)    {
            // questions must hold at least 20 entries or get throws once questionIndex passes its
            // size; after the twentieth correct answer questionIndex and score are both 20 and the
            // else branch runs.
            currentQuestion = questions.get(questionIndex);
            showQuestion();
        }   else {
            Intent intent = new Intent(Level1.this, Result1.class);

            Bundle b = new Bundle();
            b.putInt("scoreQuiz",score);
            intent.putExtras(b);
            startActivity(intent);

            finish();
            timer.cancel();
        }
    }

    // if back button is pressed cancel active timer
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



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_level_9);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = requestBuilder.build();
        mAdView.loadAd(adRequest);


        // get all the questions from the database
        QuizDatabase qd = new QuizDatabase(Level1.this);
        // loadQuestions opens, reads and closes the database before returning, so the list is
        // complete before get(0) below; an empty list would make that call throw.
        questions = qd.loadQuestions();

        // select current question based on the question number
        currentQuestion = questions.get(questionIndex);

        // link ui elements with their respected id
        questionText = findViewById(R.id.textQ);
        answerButton1 = findViewById(R.id.Answer1);
        answerButton2 = findViewById(R.id.Answer2);
        answerButton3 = findViewById(R.id.Answer3);
        scoreText = findViewById(R.id.score);
        timerText = findViewById(R.id.Timer);

        // display the first question
        showQuestion();

        // display initial timer
        timerText.setText("00:30");

        // count down timer - 30 secs and countdown at 1 secs (1000ms)
        timer = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 29500 ms left shows as 29.
                timerText.setText("Time: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                timerText.setText("Time is up");
                Intent intent = new Intent(Level1.this, Result1.class);
                Bundle b = new Bundle();
                b.putInt("scoreQuiz",score);
                intent.putExtras(b);
                startActivity(intent);
                timer.cancel();
             finish();
            }
        }.start();

        // set click listeners on the 3 answer options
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
