/*
 * Shows a round's result and awards it. The round score arrives as "scoreQuiz". Exactly 20 adds 2
 * to the total under "score" in "myPrefsKey" and stores 1 under "Levelvalue4" in "prefName". A
 * lower score shows a losing message and hides button2. The screen also loads a banner ad and an
 * interstitial ad. One handler replays this level and the other opens the next level's quiz, and
 * each finishes this screen.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_4;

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
     * Running total loaded from preferences in onCreate and saved again after a win.
     */
    int score;
    private Button playAgainButton;
    public SharedPreferences prefs;

    InterstitialAd interstitialAd;
    
    /**
     * public void (View) is the signature a layout's onClick attribute can target. finish removes
     * this result screen from the back stack.
     */
    public void PlayAgainClick(View v) {
        Intent i = new Intent(getApplicationContext(), Level1.class);
        startActivity(i);
        finish();
    }
    public void NextLevel(View v){
        Intent i = new Intent(getApplicationContext(), com.peldetix.moneyrewards.MathQuiz.Level_5.Level1.class);
        startActivity(i);
        finish();
    }

    /**
     * Initializes Mobile Ads, requests an interstitial, and shows it from onAdLoaded. Because the
     * load completes later, registering the listener after loadAd still catches that callback.
     */
    public void loadAds(){
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequestInter = adRequestBuilder.build();

        //Set up App ID
        MobileAds.initialize(Result1.this, "appid");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        //Load interstitial ad
        interstitialAd.loadAd(adRequestInter);

        interstitialAd.setAdListener(new AdListener(){

            @Override
            public void a() {
            }

            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result4);

        loadAds();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        playAgainButton = (Button) findViewById(R.id.button2);

        //AD
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = adRequestBuilder.build();
        mAdView.loadAd(adRequest);

        prefs = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        // 0 when nothing has been saved under "score".
        score = prefs.getInt("score", 0);

        TextView result = (TextView) findViewById(R.id.textResult);
        Bundle extras = getIntent().getExtras();
        // A missing key yields 0, which is treated as a loss.
        int quizResult = extras.getInt("scoreQuiz");
        // Only a full 20 pays out. For example, a stored 7 becomes 9.
        if (quizResult == 20) {
            result.setText("Your score is  " + quizResult + ". Congrats.  You Won 2 points");
            // A screen recreated (e.g. on rotation) with the same extras has paid out already.
            if (savedInstanceState == null) {
                score = score + 2;
            }
            prefs = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            // Saved with apply, in the background. The level flag below is saved with commit,
            // synchronously.
            prefs.edit().putInt("score", score).apply();

            prefs = getSharedPreferences("prefName", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("Levelvalue4", 1);
            editor.commit();
        } else {
            result.setText("Your score is  " + quizResult + ". You Lose, You Must have 20 score to win 2 points.");
            // GONE hides the button and frees its layout space.
            playAgainButton.setVisibility(View.GONE);
        }
    }
}
