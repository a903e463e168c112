/*
 * Shows the result of a round and pays it out. onCreate reads the round score from the "scoreQuiz"
 * extra. A score of exactly 20 adds 1 to the running total under "score" in "myPrefsKey" and
 * stores 1 under "Levelvalue3" in "prefName". Any other score shows a losing message and hides
 * button2. The screen also loads a banner ad and an interstitial ad. Two handlers either restart
 * this level or open the next level's quiz, finishing this screen either way.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_3;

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
    /**
     * Running total read from preferences in onCreate and written back on a win.
     */
    int score;
    private Button playAgainButton;
    public SharedPreferences prefs;
    InterstitialAd interstitialAd;


    /**
     * The public void (View) signature lets a layout's onClick attribute name this method. Calling
     * finish keeps the result screen off the back stack.
     */
    public void PlayAgainClick(View v) {
        Intent i = new Intent(getApplicationContext(), Level1.class);
        startActivity(i);
        finish();
    }

    public void NextLevel(View v) {
        Intent i = new Intent(getApplicationContext(), com.peldetix.moneyrewards.MathQuiz.Level_4.Level1.class);
        startActivity(i);
        finish();
    }

    /**
     * Builds a request, initializes Mobile Ads, and loads an interstitial that is shown as soon as
     * it reports loaded. The load finishes asynchronously, so a listener set right after loadAd
     * still receives onAdLoaded.
     */
    public void loadAds() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequestInter = adRequestBuilder.build();

        MobileAds.initialize(Result1.this, "appid");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        interstitialAd.loadAd(adRequestInter);

        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void a() {
            }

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
        setContentView(R.layout.activity_result3);
        loadAds();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        playAgainButton = (Button) findViewById(R.id.button2);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = adRequestBuilder.build();
        mAdView.loadAd(adRequest);

        prefs = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        // Defaults to 0 when no total has been saved yet.
        score = prefs.getInt("score", 0);

        TextView result = (TextView) findViewById(R.id.textResult);
        Bundle extras = getIntent().getExtras();
        // getInt returns 0 if the key is missing, which counts as a loss.
        int quizResult = extras.getInt("scoreQuiz");
        // Only a perfect round pays. For example, a stored total of 4 becomes 5 and is saved.
        if (quizResult == 20) {
            result.setText("Your score is  " + quizResult + ". Congrats.  You Won 1 points");
            // A screen recreated (e.g. on rotation) with the same extras has paid out already.
            if (savedInstanceState == null) {
                score = score + 1;
            }
            prefs = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            // apply writes in the background, while the flag below uses commit, which writes at
            // once.
            prefs.edit().putInt("score", score).apply();

            prefs = getSharedPreferences("prefName", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("Levelvalue3", 1);
            editor.commit();
        } else {
            result.setText("Your score is  " + quizResult + ". You Lose, You Must have 20 score to win 1 points.");
            // GONE also removes the button from the layout, so it takes up no space.
            playAgainButton.setVisibility(View.GONE);
        }
    }
}
