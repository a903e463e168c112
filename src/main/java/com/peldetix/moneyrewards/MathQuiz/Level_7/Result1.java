/*
 * Shows the outcome of a round from the "scoreQuiz" extra and loads a banner ad and an
 * interstitial ad. A score of exactly 20 adds 3 to the running total stored under "score" in the
 * "myPrefsKey" preferences and sets "Levelvalue7" to 1 in the "prefName" preferences; any other
 * score hides the next-level button. NextLevel opens the Level_8 quiz and PlayAgainClick restarts
 * this level, and each of them finishes this screen.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_7;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peldetix.moneyrewards.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Result1 extends AppCompatActivity {
    public SharedPreferences prefs;
    int totalScore;
    private Button nextLevelButton;
    InterstitialAd interstitialAd;

    /**
     * The View parameter gives the signature Android expects for a click handler declared in a
     * layout; finish removes this screen from the back stack.
     */
    public void NextLevel(View view) {

        Intent intent = new Intent(getApplicationContext(), com.peldetix.moneyrewards.MathQuiz.Level_8.Level1.class);
        startActivity(intent);
        finish();
    }


    public void PlayAgainClick(View view) {

        Intent intent = new Intent(getApplicationContext(), Level1.class);
        startActivity(intent);
        finish();
    }

    /**
     * Builds a request, creates the interstitial and starts loading it; the listener below
     * displays the ad once loading completes.
     */
    public void loadAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();

        MobileAds.initialize(this, "appid");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {

            }

            // shows the interstitial as soon as it is ready
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result7);
        loadAd();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        nextLevelButton = (Button) findViewById(R.id.button2);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();

        mAdView.loadAd(adRequest);


        prefs = getSharedPreferences(
                "myPrefsKey", MODE_PRIVATE);

        // Reads 0 when no total has been saved yet.
        totalScore = prefs.getInt("score", 0);


        TextView cr = (TextView) findViewById(R.id.textResult);
        Bundle bundle = getIntent().getExtras();
        // A missing extra reads as 0, which counts as a loss.
        int result = bundle.getInt("scoreQuiz");

        // Only a perfect round wins: with a stored total of 7, a score of 20 saves 10, while a
        // score of 19 saves nothing.
        if (result == 20) {
            cr.setText("Your score is  " + result + ". Congrats.  You Won 3 points");
            // A screen recreated (e.g. on rotation) with the same extras has paid out already.
            if (savedInstanceState == null) {
                totalScore = totalScore + 3;
            }

            prefs = getSharedPreferences(
                    "myPrefsKey", MODE_PRIVATE);
            // apply writes in the background, while the level flag below uses commit, which
            // finishes writing before it returns.
            prefs.edit().putInt("score", totalScore).apply();

            prefs = getSharedPreferences("prefName",
                    MODE_PRIVATE);

            SharedPreferences.Editor editor = prefs.edit();
            // Marks level 7 as passed, writing the same value again on every later win.
            editor.putInt("Levelvalue7", 1);
            editor.commit();

        } else {
            cr.setText("Your score is  " + result + ". You Lose, You Must have 20 score to win 3 points.");
            // GONE also removes the space the button took up in the layout.
            nextLevelButton.setVisibility(View.GONE);

        }


    }
}
