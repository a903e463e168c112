/*
 * Runs a prize wheel: a click on spinBtn calls spin, which turns the wheel image by a random
 * amount. When the animation ends, resultFor maps the stop angle to one of the resultTexts entries
 * and shows it in resultTv. awardPoints then reads that text back, adds the matching points to
 * score and writes it to the "myPrefsKey" preferences. After each spin a loading dialog is shown
 * and, while score1 is below 3, an interstitial ad is requested through loadNextAd. The ad
 * listeners dismiss the dialog when the ad closes or fails, and count each opened ad in score1.
 */
package com.peldetix.moneyrewards;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class SpinGame extends AppCompatActivity {

    /**
     * Wheel sectors in order, 37 of them, each about 9.73 degrees wide, with entry i centred on a
     * position of i * 360 / 37 as measured by resultFor. awardPoints recognises a result only by
     * matching this exact text, so an entry changed here must change its branch there too. Every
     * text is distinct, which lets at most one branch in awardPoints match.
     */
    private static final String[] resultTexts = {
            "2 points,", "1 point,", "2 point .", "3 points. good job",
            "4 points, Great", "2 points, nice one", "1 point, not bad", "3 points, Wow",
            "2 point, good", "4 points, Fantastic", "1 point, not so bad", "2 point, nice",
            "5 points, Great Spin", "0 point, sorry", "1 point, dont be sad", "4 points, Cool",
            "3 points, good points", "1 point, ooh", "3 points, ooh nice", "2 point, nice nice",
            "0 point, sorry try again", "1 point, emmm", "4 points, its great", "3 points, very nice",
            "0 point, be nice", "1 point, more spin", "2 point, cool cool", "3 point, pretty",
            "1 point, keep up", "4 point, wonderful", "2 point, fabulous", "3 points, superb",
            "2 point, excellent", "1 point, No comment", "9 points, splendid", "3 points, terrific",
            "zero, sorry buddy"

    };


    /**
     * Running points total, loaded from the "score" preference in onCreate (0 when nothing is
     * stored) and written back after each win.
     */
    int score;

    /**
     * Count of opened interstitial ads, stored under "score1". awardPoints requests an ad through
     * loadNextAd only while it is below 3.
     */
    public int score1;
    /**
     * Shared by all instances; nextInt(360) gives the random stop orientation in spin.
     */
    private static final Random random = new Random();

    /**
     * End angle of the last spin including the two extra turns, so it is 720..1079 after a spin
     * and 0 before the first.
     */
    private int currentAngle = 0;
    /**
     * Start angle of the current animation, reduced to 0..359 so that it equals the orientation
     * the last spin left on screen.
     */
    private int previousAngle = 0;

    /**
     * spinBtn, resultTv and wheel are filled by ButterKnife.bind in onCreate through
     * SpinGame_ViewBinding; they are null before that call and after unbind.
     */
    Button spinBtn;

    TextView resultTv;

    ImageView wheel;

    /**
     * The "myPrefsKey" file holding score and score1; awardPoints reassigns it to the same file
     * before each write.
     */
    public SharedPreferences prefs;
    /**
     * Loading dialog for the current spin, replaced on every award. The ad listeners dismiss
     * whichever dialog this field holds when they fire, so it must be set before an ad is
     * requested.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        // Opens EarnPoints instead of calling super, so this activity is not finished and stays
        // below it in the back stack.
        Intent intent = new Intent(this, EarnPoints.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_game);

        // Banner ad from the layout, requested once per creation; the request agent is the only
        // setting put on the builder.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder mAdRequest = new AdRequest.Builder();
        mAdRequest.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = mAdRequest.build();
        mAdView.loadAd(adRequest);

        // Same file and keys that awardPoints and the ad listeners write, so points and the ad
        // count survive restarts; 0 is the default on a first launch.
        prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        score = prefs.getInt("score", 0);
        score1 = prefs.getInt("score1", 0);

        // Must run after setContentView: the binding looks up spinBtn, resultTv and wheel in the
        // inflated layout and attaches the click that calls spin.
        ButterKnife.bind(this);
    }
        /**
         * Maps a position in degrees to its result text. The boundaries are 180/37 * (2i-1) up to
         * 180/37 * (2i+1), so the result for entry i spans about 9.73*i - 4.86 to 9.73*i + 4.86.
         * spin passes values 1..360; from about 355.1 on, the position wraps round to entry 0.
         */
        private String resultFor(int degreesOnWheel) {
            String result = null;
            // Positions close to 360 are shifted below zero so they land in entry 0, whose range
            // straddles 0. Example: 357 is not below 355.14, so it becomes -3, inside -4.86..4.86.
            float position = degreesOnWheel < 360 - 180.0f / resultTexts.length
                    ? degreesOnWheel : degreesOnWheel - 360;
            // Linear scan for the range holding position. Example: 50 falls in entry 5, since 4.86
            // * 9 = 43.78 and 4.86 * 11 = 53.51, giving "2 points, nice one".
            for (int i = 0; i < resultTexts.length; i++) {
                // each result covers 360 / resultTexts.length degrees, centred on i sectors
                if (position >= ((180.0f / resultTexts.length) * ((i * 2) - 1)) && position < (180.0f / resultTexts.length) * ((i * 2) + 1)) {
                    result = resultTexts[i];
                }
                // Ranges are adjacent and half-open, so only one i can match; the scan ends once
                // it is found.
                if (result != null) {
                    break;
                }
            }
            // Null when position lies in no range, for example an input of -10; for the 1..360
            // inputs spin passes, a text is always found.
            return result;
        }

    // Reward points based on the spin result
    public void awardPoints(){

        // Reads back the text onAnimationEnd just set. String.matches treats each literal as a
        // regular expression over the whole string, so a branch fires only on its own entry. Each
        // branch adds its points, saves, toasts, shows the dialog, then either requests an ad or
        // dismisses the dialog at once.
        if (resultTv.getText().toString().matches("2 points,")){
            // Entry 0, reached at stop angles 356..359 and 0..4; the points are added before
            // saving so the stored value includes them.
            score += 2;

            // score is already updated in memory; apply() queues the disk write without blocking,
            // and onCreate reads this value on the next launch.
            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 2 Points", Toast.LENGTH_SHORT).show();
            // The dialog is not cancelable, so it must be dismissed in code. That happens either
            // in the else below or in the ad listener's failure and onAdClosed() callbacks.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            // While score1 is 0, 1 or 2 an interstitial is requested and its listener later
            // dismisses the dialog; from 3 on, the dialog is dismissed straight away. Example:
            // with score1 at 2 an ad loads, opening it raises score1 to 3, and the next win skips
            // the ad.
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        // Entry 1, reached when the wheel stops at 346..355 degrees.
        if (resultTv.getText().toString().matches("1 point,")){
            score += 1;
            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();
            Toast.makeText(getApplication(), "Congrats, You Win 1 Points", Toast.LENGTH_SHORT).show();
            // From here on the dialogs keep ProgressDialog's default cancel settings, unlike the
            // first branch.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        // The final '.' is a regex wildcard, so it matches the period in its own entry as well as
        // any other single character in that spot.
        if (resultTv.getText().toString().matches("2 point .")){
            score += 2;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 2 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        // Same wildcard case: the '.' after "points" matches the period in the entry.
        if (resultTv.getText().toString().matches("3 points. good job")){
            score += 3;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 3 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("4 points, Great")){
            score += 4;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();
            Toast.makeText(getApplication(), "Congrats, You Win 4 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }


        }

        if (resultTv.getText().toString().matches("2 points, nice one")){
            score += 2;
            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();
            Toast.makeText(getApplication(), "Congrats, You Win 2 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }

        }

        if (resultTv.getText().toString().matches("1 point, not bad")){
            score += 1;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 1 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("3 points, Wow")){
            score += 3;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 3 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }

        }

        if (resultTv.getText().toString().matches("2 point, good")){
            score += 2;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 2 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("4 points, Fantastic")){
            score += 4;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 4 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }

        }

        if (resultTv.getText().toString().matches("1 point, not so bad")){
            score += 1;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 1 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }

        }

        if (resultTv.getText().toString().matches("2 point, nice")){
            score += 2;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 2 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }

        }

        // Entry 12, the only 5-point sector, covering stop angles 239..248.
        if (resultTv.getText().toString().matches("5 points, Great Spin")){
            score += 5;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 5 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }

        }

        // Zero-point entries leave score and the stored value unchanged, but still show the dialog
        // and, below three opened ads, request an ad.
        if (resultTv.getText().toString().matches("0 point, sorry")){

            Toast.makeText(getApplication(), "Sorry, Nothing You Win", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("1 point, dont be sad")){
            score += 1;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 1 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("4 points, Cool")){
            score += 4;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 4 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("3 points, good points")){
            score += 3;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 3 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }

        }

        if (resultTv.getText().toString().matches("1 point, ooh")){
            score += 1;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 1 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("3 points, ooh nice")){
            score += 3;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 3 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("2 point, nice nice")){
            score += 2;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 2 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }

        }

        if (resultTv.getText().toString().matches("0 point, sorry try again")){
            Toast.makeText(getApplication(), "Sorry, 0 point", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("1 point, emmm")){
            score += 1;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 1 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("4 points, its great")){
            score += 4;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 4 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("3 points, very nice")){
            score += 3;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 3 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }

        }

        if (resultTv.getText().toString().matches("0 point, be nice")){
            Toast.makeText(getApplication(), "Soory, 0 Point", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("1 point, more spin")){
            score += 1;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 1 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("2 point, cool cool")){
            score += 2;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 2 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("3 point, pretty")){
            score += 3;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 3 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("1 point, keep up")){
            score += 1;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 1 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("4 point, wonderful")){
            score += 4;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 4 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("2 point, fabulous")){
            score += 2;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 2 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("3 points, superb")){
            score += 3;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 3 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("2 point, excellent")){
            score += 2;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 2 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        if (resultTv.getText().toString().matches("1 point, No comment")){
            score += 1;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();


            Toast.makeText(getApplication(), "Congrats, You Win 1 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }

        }

        // Entry 34, covering stop angles 25..34; besides the usual steps this branch also calls
        // loadAd, which does not check score1.
        if (resultTv.getText().toString().matches("9 points, splendid")){
            score += 9;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            // The long toast is used only for this prize.
            Toast.makeText(getApplication(), "Congrats, You Win 9 Points", Toast.LENGTH_LONG).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
            // Replaces interstitialAd with a new ad after loadNextAd may already have started one;
            // both listeners then read that field, and either one's close or failure dismisses the
            // same dialog. When score1 is 3 or more the dialog is already gone, but this ad is
            // still requested and shown once loaded.
            loadAd();

        }

        if (resultTv.getText().toString().matches("3 points, terrific")){
            score += 3;

            prefs = this.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
            prefs.edit().putInt("score", score).apply();

            Toast.makeText(getApplication(), "Congrats, You Win 3 Points", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }

        // Entry 36, the last one, reached at stop angles 5..14; just below that, 0..4 wraps to
        // entry 0.
        if (resultTv.getText().toString().matches("zero, sorry buddy")){
            Toast.makeText(getApplication(), "Sorry, 0 point", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
            if (score1 < 3) {

                loadNextAd();
            }else {
                progressDialog.dismiss();
            }
        }


    }


    /**
     * Current interstitial, replaced by each loadAd or loadNextAd call; the listeners' onAdLoaded
     * checks read this field rather than the ad they were attached to.
     */
    private InterstitialAd interstitialAd;


    /**
     * Invoked by the spinBtn click wired in SpinGame_ViewBinding.
     */
    public void spin(View view) {

        // The last end angle modulo 360 is where fillAfter left the wheel, so the new animation
        // starts there without a jump. Example: a last end of 970 gives a start of 250.
        previousAngle = currentAngle % 360;
        // Random stop orientation 0..359. Example: from a start of 250, a draw of 100 ends at 820,
        // turning 570 degrees and leaving the wheel at 100.
        currentAngle = random.nextInt(360);
        // we make sure we spin at least 2 times => abs(currentAngle - previousAngle) >= 720
        currentAngle += 360 * 2;

        // Rotate around the centre of the wheel
        RotateAnimation rotateAnimation = new RotateAnimation(previousAngle, currentAngle,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 3.6 seconds; the decelerate interpolator slows the wheel toward the end, and fillAfter
        // keeps the final rotation on screen, which the next spin's start angle relies on.
        rotateAnimation.setDuration(3600);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());

        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                // Clears the previous result while the wheel turns, so the old text is not shown
                // during the new spin.
                resultTv.setText("");
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The wheel turns clockwise, so the sector under the fixed pointer is 360 minus
                // the stop angle. Example: stop 250 gives 110, which lies in entry 11
                // (102.2..111.9), "2 point, nice". A stop of 0 gives 360, which is entry 0.
                resultTv.setText(resultFor(360 - (currentAngle % 360)));

                // Must follow setText: awardPoints finds the prize by reading resultTv's text.
                awardPoints();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The listener above produces the result and the award only when this animation finishes.
        wheel.startAnimation(rotateAnimation);
    }

    /**
     * Requests an interstitial with the first ad unit and attaches a listener that shows it on
     * load, counts its opening in score1, and dismisses the loading dialog on close or failure.
     * awardPoints calls it from the 9-point branch.
     */
    public void loadAd(){
        AdRequest.Builder mBuilder = new AdRequest.Builder();
        mBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adrequest = mBuilder.build();
        // The SDK is initialised with the app id before every request made here.
        MobileAds.initialize(this, "appid");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID_1");
        interstitialAd.loadAd(adrequest);


        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Without this, the dialog set up by awardPoints would stay up when no ad arrives;
                // progressDialog must already be assigned, as awardPoints does before any request.
                progressDialog.dismiss();
            }

            @Override
            public void onAdOpened() {

                // Each opened ad adds one and is saved at once, so the limit of three checked in
                // awardPoints holds across restarts.
                score1++;

                SharedPreferences sp = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("score1", score1);
                editor.apply();
            }

            @Override
            public void onAdLoaded() {
                // Shows the ad only when isLoaded() reports true. Otherwise the dialog is left for
                // onAdFailedToLoad or onAdClosed() to dismiss.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {
                // Closing a shown ad is the normal way the loading dialog is removed.
                progressDialog.dismiss();
            }


        });
    }

    /**
     * Same steps as loadAd but with the second ad unit; awardPoints calls it from each branch
     * while score1 is below 3.
     */
    public void loadNextAd(){
        AdRequest.Builder mBuilder = new AdRequest.Builder();
        mBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adrequest = mBuilder.build();
        MobileAds.initialize(this, "appid");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID_2");
        interstitialAd.loadAd(adrequest);


        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Failure or close is what ends the loading dialog here, as in loadAd.
                progressDialog.dismiss();
            }

            @Override
            public void onAdOpened() {

                // Counted and saved the same way as in loadAd, feeding the score1 < 3 check in
                // awardPoints.
                score1++;

                SharedPreferences sp = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("score1", score1);
                editor.apply();
            }

            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {
                progressDialog.dismiss();
            }


        });
    }
}
