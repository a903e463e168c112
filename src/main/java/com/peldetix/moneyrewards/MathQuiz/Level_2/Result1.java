/*
 * Shows the outcome of a level-2 round and unlocks the next level on a perfect score. onCreate
 * starts an interstitial and a banner ad, binds the next-level button, reads the running point
 * total from "myPrefsKey", and compares the "scoreQuiz" extra from Level1 with 20. A perfect round
 * adds 1 point, saves it and sets the "Levelvalue2" flag in "prefName"; any other score shows a
 * losing message and hides the next-level button. The handlers open Level_3 or replay this level,
 * closing this screen either way.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_2;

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

  private Button nextButton;
  public SharedPreferences prefs;
    InterstitialAd interstitialAd;
    int score;


    public void NextLevel(View view) {

        // Reachable only while the next-level button is visible, which requires a perfect round.
        Intent mIntent = new Intent(getApplicationContext(), com.peldetix.moneyrewards.MathQuiz.Level_3.Level1.class);
        startActivity(mIntent);
        finish();

    }


    public void PlayAgainClick(View view) {

        // Starts a fresh Level1 with a reshuffled question list and score 0.
        Intent mIntent = new Intent(getApplicationContext(), Level1.class);
        startActivity(mIntent);
        finish();

    }


    /**
     * The interstitial is shown from its listener once it has loaded, over this screen.
     */
    public  void setupAd(){

        AdRequest.Builder adBuilder = new AdRequest.Builder();
        adBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = adBuilder.build();

        MobileAds.initialize(this, "appid");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

                // Show the interstitial as soon as it is ready
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void a() {

            }
        });

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result2);



        setupAd();



        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Bound here so the losing path can hide it; a perfect round leaves it visible.
        nextButton=(Button)findViewById(R.id.button2);



        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        adBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = adBuilder.build();
        mAdView.loadAd(adRequest);


        // Restore preferences
        prefs = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // The running point total is shared with other levels under the same key.
        score = prefs.getInt("score", 0); //0 is the default value.


        TextView resultText = (TextView) findViewById(R.id.textResult);

        Intent mIntent = getIntent();
        // Level1 always sends this extra; a missing key would read as 0 and count as a loss.
        int intValue = mIntent.getExtras().getInt("scoreQuiz");

        // For example, a stored total of 12 becomes 13 after a perfect round.
        if (intValue == 20) {

            resultText.setText("Your score is  " + intValue + ". Congrats.  You Won 1 points");

            // A screen recreated (e.g. on rotation) with the same extras has paid out already.
            if (savedInstanceState == null) {
                score++;
            }

            prefs = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
            // apply saves asynchronously, while the level flag below is written synchronously by
            // commit.
            prefs.edit().putInt("score", score).apply();

            String preferenceName = "prefName";
            prefs = getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Stored in a separate preferences file from the point total.
            editor.putInt("Levelvalue2", 1);
            editor.commit();

        } else {

            resultText.setText("Your score is  " + intValue + ". You Lose, You Must have 20 score to win 1 points.");
            // Hiding the button keeps NextLevel unreachable after a losing round.
            nextButton.setVisibility(View.GONE);
        }


    }


}
