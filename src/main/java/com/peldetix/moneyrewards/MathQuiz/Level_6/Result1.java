/*
 * Shows the outcome of a level-6 quiz from the "scoreQuiz" extra and pays out on a perfect run. A
 * score of 20 adds 2 to the running total under "score" in "myPrefsKey" and sets the "Levelvalue6"
 * flag in "prefName"; any lower score hides the next-level button. An interstitial ad is requested
 * on create and shown as soon as it loads, alongside a banner ad.
 */
package com.peldetix.moneyrewards.MathQuiz.Level_6;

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

    private Button nextLevelButton;
    int totalScore;
    public SharedPreferences prefs;
    InterstitialAd interstitialAd;

    /**
     * Opens level 7's quiz and finishes this screen so Back does not return to the result.
     */
    public void NextLevel(View view) {
        Intent menuIntent = new Intent(getApplicationContext(), com.peldetix.moneyrewards.MathQuiz.Level_7.Level1.class);
        startActivity(menuIntent);
        finish();
    }

    /**
     * Restarts this level with a freshly shuffled quiz and a new timer.
     */
    public void PlayAgainClick(View view) {
        Intent menuIntent = new Intent(getApplicationContext(), com.peldetix.moneyrewards.MathQuiz.Level_6.Level1.class);
        startActivity(menuIntent);
        finish();
    }

    public void loadAd(){
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        adBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = adBuilder.build();

        MobileAds.initialize(this, "appid");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void a() {
            }

            @Override
            public void onAdLoaded() {
                // Shows the interstitial as soon as it loads, over the result screen.
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }
        });

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result6);

        loadAd();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        nextLevelButton = (Button) findViewById(R.id.button2);

        //add banner ad
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        adBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = adBuilder.build();
        adView.loadAd(adRequest);

        prefs = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        // Running total shared with the other levels' result screens; 0 when nothing has been
        // saved yet.
        totalScore = prefs.getInt("score", 0);
        TextView resultText = (TextView) findViewById(R.id.textResult);

        int getScore = getIntent().getExtras().getInt("scoreQuiz");

        // Only a full score pays, and Level1 reaches 20 only when all twenty answers are correct
        // within the 30 seconds.
        if (getScore == 20){
            resultText.setText("Your score is  " + getScore + ". Congrats.  You Won 2 points");
            // A screen recreated (e.g. on rotation) with the same extras has paid out already.
            if (savedInstanceState == null) {
                totalScore = totalScore + 2;
            }
            prefs = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            // Example: a stored total of 9 becomes 11 on a first showing, while a recreated screen
            // writes back the unchanged 9.
            prefs.edit().putInt("score", totalScore).apply();

            // This reassigns the prefs field, so after a win it refers to "prefName" rather than
            // "myPrefsKey".
            prefs = getSharedPreferences("prefName",MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("Levelvalue6", 1);
            editor.commit();
        } else {
            resultText.setText("Your score is  " + getScore + ". You Lose, You Must have 20 score to win 2 points.");
            // Without a perfect score, the only way on is replaying this level.
            nextLevelButton.setVisibility(View.GONE);
        }
    }
}
