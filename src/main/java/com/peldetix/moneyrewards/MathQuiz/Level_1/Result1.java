/*
 * Shows the outcome of a Level 1 round from the "scoreQuiz" extra and pays out on a perfect round.
 * A score of 20 adds one to the points total stored under "score" in the "myPrefsKey" preferences,
 * the same total Welcome_Page seeds, and records Levelvalue 1 in the "prefName" preferences; any
 * other score hides the next-level button. An interstitial and a banner ad load on creation, and
 * two handlers leave for the next level or a new round.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_1;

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

    InterstitialAd interstitialAd;
    //Shared Preferences
    public SharedPreferences prefs;

    int score;

    private Button nextLevelButton;

    /**
     * Opens the Level1 class of the Level_2 package, not this package's, and finishes so back does
     * not return to this result.
     */
    public void NextLevel(View view) {
        startActivity(new Intent(getApplicationContext(), com.peldetix.moneyrewards.MathQuiz.Level_2.Level1.class));
        finish();

    }

    public void PlayAgainClick(View view) {
        startActivity(new Intent(getApplicationContext(), Level1.class));
        finish();
    }

    /**
     * The listener shows the interstitial as soon as it finishes loading, over the result screen.
     */
    public void loadAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = builder.build();
        MobileAds.initialize(this, "appid");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.loadAd(adRequest);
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
        setContentView(R.layout.activity_result);
        loadAd();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        nextLevelButton = (Button) findViewById(R.id.nextLevelButton);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = builder.build();
        mAdView.loadAd(adRequest);

        prefs = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // The stored total is read first and written back only on a win.
        score = prefs.getInt("score", 0);
        TextView resultView = (TextView) findViewById(R.id.textResult);
        int result;
        Bundle b = getIntent().getExtras();
        // 20 is the full round length in Level1, so only a round with every question answered
        // correctly wins.
        result = b.getInt("scoreQuiz");

        if (result == 20) {
            resultView.setText("Your score is  " + result + ". Congrats.  You Won " + "1 points");
            // A screen recreated (e.g. on rotation) with the same extras has paid out already.
            if (savedInstanceState == null) {
                score += 1;
            }
            prefs = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            // Levelvalue goes to a separate preferences file and is saved with commit, which
            // writes synchronously, unlike the apply used for the score.
            prefs = getSharedPreferences("prefName", 0);
            SharedPreferences.Editor editor = prefs.edit();
            int Levelvalue = 1;
            editor.putInt("Levelvalue", Levelvalue);
            editor.commit();
        } else {
            resultView.setText("Your score is  " + result + ". You Lose, You Must have 20 score to win " + "1 points.");
            // Without a win the next-level button is removed from the layout.
            nextLevelButton.setVisibility(View.GONE);
        }

    }
}
