/*
 * Shows the stored point total, earns points from rewarded videos, and links to the math quiz and
 * spin game screens. The total lives in private shared preferences "myPrefsKey" under "score", the
 * same entry Payout and PayoutLevels read. onCreate loads that entry into points, and onRewarded
 * adds four and writes it back. onCreate also creates the rewarded video object and makes this
 * activity its listener. After that, loadAd, showAd and the ad callbacks run a cycle of load, show
 * and reload.
 */
package com.peldetix.moneyrewards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class EarnPoints extends AppCompatActivity implements  RewardedVideoAdListener {
    public Button mathQuizButton;
    public Button pointsText;
    public Button spinGameButton;
    /**
     * In-memory copy of the stored score; the preferences entry, not this field, carries the total
     * between screens.
     */
    public int points = 0;
    /**
     * Null until onCreate assigns it, so loadAd and showAd must not run before that.
     */
    private RewardedVideoAd rewardedVideoAd;

    private void loadAd() {
        // request a new video only while none is ready
        if(!rewardedVideoAd.isLoaded()) {
            // RewardedVideo PUB-ID:
            rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    new AdRequest.Builder().build());
        }
    }
    /**
     * A tap while no video is loaded does nothing; a request started by loadAd may still be
     * pending.
     */
    private void showAd() {if (rewardedVideoAd.isLoaded()) {rewardedVideoAd.show();}}

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next video once the viewer closes the current one, so a later tap has
        // something to show.
        loadAd();
    }

    @Override
    public void L() {
    }

    @Override
    public void M() {
    }
    public void PlayVideoClick(View v) {
        showAd();
    }

    @Override
    public void R() {
    }

    /**
     * Adds four to the running total and saves it at once. For example, a stored 10 becomes 14 on
     * screen and in preferences. apply updates the in-memory preferences immediately and writes to
     * disk in the background, and int addition wraps past Integer.MAX_VALUE.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        Toast.makeText(this, "Great Job, 4 points added", Toast.LENGTH_SHORT).show();
        points = points + 4;
        SharedPreferences score = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        score.edit().putInt("score", points).apply();
        pointsText.setText(Integer.toString(points));
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Only reports the failure; no new load starts here, so another video is requested only
        // when loadAd runs again.
        Toast.makeText(this, "Failed to loading ads video, please try again later", Toast.LENGTH_LONG).show();
    }

    @Override
    public void i() {
    }

    @Override
    public void j() {
    }

    /**
     * Back opens MainActivity and finishes this screen, instead of returning to whatever lay
     * beneath it.
     */
    @Override
    public void onBackPressed() {
        Intent myIntent = new Intent(this, MainActivity.class);
        startActivity(myIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_points);

        mathQuizButton = (Button) findViewById(R.id.MathQuizB);
        pointsText = (Button) findViewById(R.id.PointsTxtt);
        spinGameButton = (Button) findViewById(R.id.SpinGameButton);

        // Reloaded on every creation, so points earned or spent on other screens show up when this
        // screen is opened again.
        SharedPreferences score = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        points = score.getInt("score", 0);
        pointsText.setText(Integer.toString(points));

        /*--------------------------------------------------*\
                          // Math Quizz Button //
        \*--------------------------------------------------*/

        mathQuizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mathQuizIntent = new Intent(EarnPoints.this, MathQuizLevels.class);
                EarnPoints.this.startActivity(mathQuizIntent);
                // Finishing here means MathQuizLevels' back handler opens a new EarnPoints, which
                // reads the score again in onCreate.
                finish();
            }
        });

        /*--------------------------------------------------*\
                          // Spin Game Button //
        \*--------------------------------------------------*/
        spinGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent spinGameIntent = new Intent(EarnPoints.this, SpinGame.class);
                EarnPoints.this.startActivity(spinGameIntent);
                finish();
            }
        });

        /*--------------------------------------------------*\
                                // GOOGLE ADS //
        \*--------------------------------------------------*/

        AdView mAdView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.setRequestAgent("android_studio:ad_template");
        mAdView.loadAd(adRequestBuilder.build());

        // The ads library is initialized before the rewarded video instance is fetched. The
        // listener is set before the first load, so its callbacks reach this activity. The views
        // found above are already assigned by the time onRewarded updates pointsText.
        MobileAds.initialize(this, "com.exampledev.moneyrewards");
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadAd();

    }


}
