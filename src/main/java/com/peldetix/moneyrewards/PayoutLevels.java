/*
 * Shows ten payout stages with progress against the stored score, and opens the payout screen from
 * the last stage. onCreate loads the score from "myPrefsKey" and dims every stage background. For
 * each stage whose threshold the score meets, it brightens the stage, labels it "Completed" and
 * shows the next stage's progress bar. updateProgress then sets every bar to the raw score. The
 * thresholds are 1000, 1500, 3000, 5000, 7000, 8000, 50000, 100000, 500000 and 5000000 points.
 */
package com.peldetix.moneyrewards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PayoutLevels extends AppCompatActivity {
    /**
     * Holds the score read in onCreate; the local SharedPreferences variable there is also named
     * score, hence this.score.
     */
    public int score = 0;
    private LinearLayout level1Layout;
    private LinearLayout level2Layout;
    private LinearLayout level3Layout;
    private LinearLayout level4Layout;
    private LinearLayout level5Layout;
    private LinearLayout level6Layout;
    private LinearLayout level7Layout;
    private LinearLayout level8Layout;
    private LinearLayout level9Layout;
    private LinearLayout level10Layout;
    private TextView level1Text;
    private TextView level2Text;
    private TextView level3Text;
    private TextView level4Text;
    private TextView level5Text;
    private TextView level6Text;
    private TextView level7Text;
    private TextView level8Text;
    private TextView level9Text;
    private TextView level10Text;
    /**
     * All ten bars receive the same value, so how far each one fills depends on the maximum its
     * layout gives it.
     */
    private ProgressBar progressBar1;
    private ProgressBar progressBar2;
    private ProgressBar progressBar3;
    private ProgressBar progressBar4;
    private ProgressBar progressBar5;
    private ProgressBar progressBar6;
    private ProgressBar progressBar7;
    private ProgressBar progressBar8;
    private ProgressBar progressBar9;
    private ProgressBar progressBar10;

    /**
     * ProgressBar clamps the value to its range, so a score above a bar's maximum shows that bar
     * full. This must run after score is loaded, or every bar shows 0.
     */
    public void updateProgress() {
        progressBar1.setProgress(score);
        progressBar2.setProgress(score);
        progressBar3.setProgress(score);
        progressBar4.setProgress(score);
        progressBar5.setProgress(score);
        progressBar6.setProgress(score);
        progressBar7.setProgress(score);
        progressBar8.setProgress(score);
        progressBar9.setProgress(score);
        progressBar10.setProgress(score);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout_levels);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.setRequestAgent("android_studio:ad_template");
        mAdView.loadAd(adRequestBuilder.build());

        // Each stage is a LinearLayout; the getBackground calls below need the layout to give
        // every one a background, since a missing one returns null.
        level1Layout = (LinearLayout) findViewById(R.id.Level_1_btn);
        level2Layout = (LinearLayout) findViewById(R.id.Level_2_btn);
        level3Layout = (LinearLayout) findViewById(R.id.Level_3_btn);
        level4Layout = (LinearLayout) findViewById(R.id.Level_4_btn);
        level5Layout = (LinearLayout) findViewById(R.id.Level_5_btn);
        level6Layout = (LinearLayout) findViewById(R.id.Level_6_btn);
        level7Layout = (LinearLayout) findViewById(R.id.Level_7_btn);
        level8Layout = (LinearLayout) findViewById(R.id.Level_8_btn);
        level9Layout = (LinearLayout) findViewById(R.id.Level_9_btn);
        level10Layout = (LinearLayout) findViewById(R.id.Level_10_btn);


        // Stage labels; only stages that meet their threshold get new text, and the others keep
        // the layout's text.
        level1Text = (TextView) findViewById(R.id.Level_1_txt);
        level2Text = (TextView) findViewById(R.id.Level_2_txt);
        level3Text = (TextView) findViewById(R.id.Level_3_txt);
        level4Text = (TextView) findViewById(R.id.Level_4_txt);
        level5Text = (TextView) findViewById(R.id.Level_5_txt);
        level6Text = (TextView) findViewById(R.id.Level_6_txt);
        level7Text = (TextView) findViewById(R.id.Level_7_txt);
        level8Text = (TextView) findViewById(R.id.Level_8_txt);
        level9Text = (TextView) findViewById(R.id.Level_9_txt);
        level10Text = (TextView)findViewById(R.id.Level_10_txt);

        progressBar1 = (ProgressBar) findViewById(R.id.ProgressBar1);
        progressBar2 = (ProgressBar) findViewById(R.id.ProgressBar2);
        progressBar3 = (ProgressBar) findViewById(R.id.ProgressBar3);
        progressBar4 = (ProgressBar) findViewById(R.id.ProgressBar4);
        progressBar5 = (ProgressBar) findViewById(R.id.ProgressBar5);
        progressBar6 = (ProgressBar) findViewById(R.id.ProgressBar6);
        progressBar7 = (ProgressBar) findViewById(R.id.ProgressBar7);
        progressBar8 = (ProgressBar) findViewById(R.id.ProgressBar8);
        progressBar9 = (ProgressBar) findViewById(R.id.ProgressBar9);
        progressBar10 = (ProgressBar) findViewById(R.id.ProgressBar10);



        // Alpha runs from 0 to 255; 80 marks a stage not yet reached, and completed stages are
        // raised to 100 below.
        level1Layout.getBackground().setAlpha(80);
        level2Layout.getBackground().setAlpha(80);
        level3Layout.getBackground().setAlpha(80);
        level4Layout.getBackground().setAlpha(80);
        level5Layout.getBackground().setAlpha(80);
        level6Layout.getBackground().setAlpha(80);
        level7Layout.getBackground().setAlpha(80);
        level8Layout.getBackground().setAlpha(80);
        level9Layout.getBackground().setAlpha(80);
        level10Layout.getBackground().setAlpha(80);



        // The listener reads score at tap time, so it sees the value loaded further down even
        // though it is set up first. The payout screen opens at 3,000,000 points; below that a
        // toast is shown and nothing opens.
        level10Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (score >= 3000000){
                    Intent myIntent = new Intent(PayoutLevels.this, Payout.class);
                    PayoutLevels.this.startActivity(myIntent);
                } else {
                    Toast.makeText(PayoutLevels.this.getApplication(), "Sorry, You must complete all 10 stages first.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Read once per creation; returning to this screen without recreating it keeps the old
        // value.
        SharedPreferences score = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        this.score = score.getInt("score", 0);

        // The checks are cumulative, not else-if. A score of 6000 passes the first four, marking
        // stages 1 to 4 completed and showing bars 2 to 5, while stage 5 at 7000 stays dim. Bar 1
        // is never touched here, so its visibility comes from the layout.
        if (this.score >= 1000) {
            level1Layout.getBackground().setAlpha(100);
            level1Text.setText("Completed");
            progressBar2.setVisibility(View.VISIBLE);
        }
        if (this.score >= 1500) {
            level2Layout.getBackground().setAlpha(100);
            level2Text.setText("Completed");
            progressBar3.setVisibility(View.VISIBLE);
        }
        if (this.score >= 3000) {
            level3Layout.getBackground().setAlpha(100);
            level3Text.setText("Completed");
            progressBar4.setVisibility(View.VISIBLE);
        }
        if (this.score >= 5000) {
            level4Layout.getBackground().setAlpha(100);
            level4Text.setText("Completed");
            progressBar5.setVisibility(View.VISIBLE);
        }
        if (this.score >= 7000) {
            level5Layout.getBackground().setAlpha(100);
            level5Text.setText("Completed");
            progressBar6.setVisibility(View.VISIBLE);
        }
        if (this.score >= 8000) {
            level6Layout.getBackground().setAlpha(100);
            level6Text.setText("Completed");
            progressBar7.setVisibility(View.VISIBLE);
        }
        if (this.score >= 50000) {
            level7Layout.getBackground().setAlpha(100);
            level7Text.setText("Completed");
            progressBar8.setVisibility(View.VISIBLE);
        }
        if (this.score >= 100000) {
            level8Layout.getBackground().setAlpha(100);
            level8Text.setText("Completed");
            progressBar9.setVisibility(View.VISIBLE);
        }
        if (this.score >= 500000) {
            level9Layout.getBackground().setAlpha(100);
            level9Text.setText("Completed");
            progressBar10.setVisibility(View.VISIBLE);
        }
        // Stage 10 has no following bar to reveal, and it is labeled completed only from 5,000,000
        // points.
        if (this.score >= 5000000) {
            level10Layout.getBackground().setAlpha(100);
            level10Text.setText("Completed");
        }
        this.updateProgress();
    }
}
