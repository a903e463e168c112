/*
 * Shows the quiz result from the scoreQuiz extra and pays the reward for a perfect run. A score of
 * exactly 20 adds 5 to the running total kept under score in myPrefsKey and stores Levelvalue9 as
 * 1 in the separate prefName file; any other score shows the losing text and hides the button held
 * as retryButton. An interstitial is loaded in setUpAds and shown as soon as it arrives, alongside
 * a banner, and the two click methods move on to level 10's Level1 or restart this level.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_9;

import android.content.Context;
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

    private Button retryButton;

    int score;

    public SharedPreferences prefs;



    InterstitialAd interstitialAd;

    public void NextLevel(View view) {
        // The full package name is needed because the plain name Level1 here means this level's
        // activity, as PlayAgainClick uses it.
        Intent i = new Intent(getApplicationContext(), com.peldetix.moneyrewards.MathQuiz.Level_10.Level1.class);
        startActivity(i);
finish();
    }

    public void PlayAgainClick(View view) {
        Intent i = new Intent(getApplicationContext(), Level1.class);
        startActivity(i);
finish();
    }


    public void setUpAds() {

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = requestBuilder.build();




        MobileAds.initialize(Result1.this, "appid");

        interstitialAd = new InterstitialAd(Result1.this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.loadAd(adRequest);




        // The listener set right after loadAd displays the interstitial over this screen the
        // moment onAdLoaded fires.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {
            }

            @Override
            public void onAdLoaded() {
                // show the interstitial once it is ready
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }


        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result9);
        setUpAds();
Toolbar form =(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(form);
        retryButton = findViewById(R.id.button2);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = requestBuilder.build();
        mAdView.loadAd(adRequest);
        prefs = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // The stored total carries over between runs and starts at 0 when nothing has been saved.
        score = prefs.getInt("score", 0);
        TextView textResult = findViewById(R.id.textResult);

        Bundle b = getIntent().getExtras();
        // Level1 puts scoreQuiz in the extras at every launch of this screen; a launch with no
        // extras leaves b null and this call throws.
        int quizScore = b.getInt("scoreQuiz");


        // Level1 ends the quiz at the first wrong answer, so 20 means every question was answered
        // correctly; 19 falls to the losing branch.
        if ((quizScore == 20)) {
            textResult.setText("Your score is " + " " + quizScore + ". Congrats." + "  You Won 5 points");


            // A screen recreated (e.g. on rotation) with the same extras has paid out already.
            if (savedInstanceState == null) {
                score += 5;
            }
            prefs = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
            // apply saves the new total in the background, whereas commit below writes
            // synchronously.
            prefs.edit().putInt("score", score).apply();


            prefs = getSharedPreferences("prefName", Context.MODE_PRIVATE);

            SharedPreferences.Editor ed = prefs.edit();

            ed.putInt("Levelvalue9", 1);

            ed.commit();





        } else {
            textResult.setText("Your score is " + " " +  quizScore + ". You Lose, You Must have 20 score to win 5 points.");
            retryButton.setVisibility(View.GONE);

        }


}



}
