/*
 * Runs a timed twenty-question arithmetic quiz. onCreate loads the shuffled questions from
 * QuestionDatabase, shows the first one and starts a single 30-second countdown for the whole run.
 * Each button click passes that button's label to checkAnswer, which either moves to the next
 * question or opens Result1 with the score in the "scoreQuiz" extra. A wrong answer, the twentieth
 * correct answer and the timer running out all lead to Result1, and each of those paths cancels
 * the timer and finishes this screen.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_6;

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
    /**
     * Index of the next question to load, not the one on screen. showQuestion bumps it after each
     * display, so it is 1 while the first question is shown.
     */
    int questionIndex = 0;

    CountDownTimer timer;
    TextView questionText, scoreText, timerText;
    Button answer1Button, answer2Button, answer3Button;

    /**
     * Count of correct answers. The first miss ends the run, so this equals the number of
     * questions answered before a miss or timeout.
     */
    int score = 0;

    /**
     * Puts the current question and its three options on the text view and buttons, then advances
     * questionIndex, so currentQuestion must be set before each call.
     */
    private void showQuestion(){

        questionText.setText(currentQuestion.getQuestion());
        answer1Button.setText(currentQuestion.getOptionA());
        answer2Button.setText(currentQuestion.getOptionB());
        answer3Button.setText(currentQuestion.getOptionC());
        questionIndex++;
    }

    public void checkAnswer(String userSelectedAnswer){
        // The answer is matched by exact text against the clicked button's label, so an answer
        // string must equal one of the three option strings to be reachable.
        if (currentQuestion.getAnswer().equals(userSelectedAnswer)){
            score++;
            scoreText.setText("Score : " + score);
        } else {
            Intent resultIntent = new Intent(Level1.this, Result1.class);
            Bundle bundle = new Bundle();
            bundle.putInt("scoreQuiz", score);
            resultIntent.putExtras(bundle);
            startActivity(resultIntent);
            finish();
            timer.cancel();
            return;
        }

        // Trace: once the twentieth question is shown, questionIndex is 20. A correct answer there
        // makes score 20, fails this test and opens Result1; earlier correct answers load
        // questions.get(questionIndex).
        if (questionIndex < 20) {
            currentQuestion = questions.get(questionIndex);
            showQuestion();
        } else {
            Intent resultIntent = new Intent(Level1.this, Result1.class);
            Bundle bundle = new Bundle();
            bundle.putInt("scoreQuiz", score);
            resultIntent.putExtras(bundle);
            startActivity(resultIntent);
            finish();
            timer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Stopping the countdown keeps onFinish from opening Result1 after the player has left the
        // quiz.
        timer.cancel();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy covers exits that skip onBackPressed, such as finish() from
        // checkAnswer or the system tearing the screen down.
        timer.cancel();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_1);

        //add banner ad
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        adBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = adBuilder.build();
        adView.loadAd(adRequest);


        QuestionDatabase questionDatabase = new QuestionDatabase(this);
        questions = questionDatabase.getAllQuestions();
        // The first question is fetched here but displayed only by showQuestion, after the views
        // are looked up.
        currentQuestion = questions.get(questionIndex);

        questionText = (TextView) findViewById(R.id.textQ);
        answer1Button = (Button) findViewById(R.id.Answer1);
        answer2Button = (Button) findViewById(R.id.Answer2);
        answer3Button = (Button) findViewById(R.id.Answer3);
        scoreText = (TextView) findViewById(R.id.score);
        timerText = (TextView) findViewById(R.id.Timer);

        showQuestion();

        timerText.setText("00:30");
        // One 30-second timer covers the whole quiz, with one-second ticks; it is not restarted
        // between questions.
        timer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {

                // Integer division drops the fraction, e.g. 29400 ms left shows "Time: 29".
                timerText.setText("Time: " + millisUntilFinished / 1000);
            }

            public void onFinish() {

                timerText.setText("Time is up");
                // Timeout sends whatever score has built up so far, e.g. 7 after seven correct
                // answers.
                Intent resultIntent = new Intent(Level1.this, Result1.class);
                Bundle bundle = new Bundle();
                bundle.putInt("scoreQuiz", score);
                resultIntent.putExtras(bundle);
                startActivity(resultIntent);
                timer.cancel();
                finish();

            }

        };

        timer.start();

        answer1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the option text that showQuestion put on this button, which is what
                // checkAnswer compares.
                String userSelectedAnswer = answer1Button.getText().toString();
                checkAnswer(userSelectedAnswer);
            }
        });
        answer2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userSelectedAnswer = answer2Button.getText().toString();
                checkAnswer(userSelectedAnswer);
            }
        });
        answer3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userSelectedAnswer = answer3Button.getText().toString();
                checkAnswer(userSelectedAnswer);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
