/*
 * Lists ten math quiz levels, each button starting the Level1 activity of its own level package,
 * and reveals later levels as progress is recorded. onCreate wires the buttons and hides levels 2
 * to 10. onStart opens private preferences "prefName" and shows level n+1 when the key for level n
 * exists. The keys are "Levelvalue" for level 1 and "Levelvalue2" to "Levelvalue9" for the rest.
 * Only their presence is tested, never the values stored under them.
 */
package com.peldetix.moneyrewards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MathQuizLevels extends AppCompatActivity {

    /**
     * One button per level; level1Button is never hidden, so level 1 is always open.
     */
    private Button level1Button;
    private Button level2Button;
    private Button level3Button;
    private Button level4Button;
    private Button level5Button;
    private Button level6Button;
    private Button level7Button;
    private Button level8Button;
    private Button level9Button;
    private Button level10Button;

    /**
     * Assigned in onStart, so it is null until the screen first starts.
     */
    public SharedPreferences prefs;

    @Override
    public void onBackPressed() {
        // Back opens EarnPoints, whose onCreate reloads the stored score from "myPrefsKey".
        Intent myIntent = new Intent(this, EarnPoints.class);
        startActivity(myIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_quiz_levels);

        // A banner ad request is built and loaded into the layout's adView once per creation.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.setRequestAgent("android_studio:ad_template");
        mAdView.loadAd(adRequestBuilder.build());

        // Each cast assumes the id names a Button in activity_math_quiz_levels; a null result
        // would make the setOnClickListener calls below throw.
        level1Button = (Button) findViewById(R.id.Level1);
        level2Button = (Button) findViewById(R.id.Level2);
        level3Button = (Button) findViewById(R.id.Level3);
        level4Button = (Button) findViewById(R.id.Level4);
        level5Button = (Button) findViewById(R.id.Level5);
        level6Button = (Button) findViewById(R.id.Level6);
        level7Button = (Button) findViewById(R.id.Level7);
        level8Button = (Button) findViewById(R.id.Level8);
        level9Button = (Button) findViewById(R.id.Level9);
        level10Button = (Button) findViewById(R.id.Level10);


        // The listeners do not finish this activity, so when a level screen closes the user lands
        // back here and onStart checks again which levels to reveal.
        level1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every level is entered through a class named Level1, so the package, not the
                // class name, decides which level starts.
                Intent mathQuizIntent = new Intent(MathQuizLevels.this, com.peldetix.moneyrewards.MathQuiz.Level_1.Level1.class);
                MathQuizLevels.this.startActivity(mathQuizIntent);
            }
        });
        level2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mathQuizIntent = new Intent(MathQuizLevels.this, com.peldetix.moneyrewards.MathQuiz.Level_2.Level1.class);
                MathQuizLevels.this.startActivity(mathQuizIntent);
            }
        });
        level3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mathQuizIntent = new Intent(MathQuizLevels.this, com.peldetix.moneyrewards.MathQuiz.Level_3.Level1.class);
                MathQuizLevels.this.startActivity(mathQuizIntent);
            }
        });
        level4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mathQuizIntent = new Intent(MathQuizLevels.this, com.peldetix.moneyrewards.MathQuiz.Level_4.Level1.class);
                MathQuizLevels.this.startActivity(mathQuizIntent);
            }
        });
        level5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mathQuizIntent = new Intent(MathQuizLevels.this, com.peldetix.moneyrewards.MathQuiz.Level_5.Level1.class);
                MathQuizLevels.this.startActivity(mathQuizIntent);
            }
        });
        level6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mathQuizIntent = new Intent(MathQuizLevels.this, com.peldetix.moneyrewards.MathQuiz.Level_6.Level1.class);
                MathQuizLevels.this.startActivity(mathQuizIntent);
            }
        });
        level7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mathQuizIntent = new Intent(MathQuizLevels.this, com.peldetix.moneyrewards.MathQuiz.Level_7.Level1.class);
                MathQuizLevels.this.startActivity(mathQuizIntent);
            }
        });
        level8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mathQuizIntent = new Intent(MathQuizLevels.this, com.peldetix.moneyrewards.MathQuiz.Level_8.Level1.class);
                MathQuizLevels.this.startActivity(mathQuizIntent);
            }
        });
        level9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mathQuizIntent = new Intent(MathQuizLevels.this, com.peldetix.moneyrewards.MathQuiz.Level_9.Level1.class);
                MathQuizLevels.this.startActivity(mathQuizIntent);
            }
        });
        level10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mathQuizIntent = new Intent(MathQuizLevels.this, com.peldetix.moneyrewards.MathQuiz.Level_10.Level1.class);
                MathQuizLevels.this.startActivity(mathQuizIntent);
            }
        });

        // INVISIBLE, unlike GONE, keeps each hidden button's space in the layout, so unlocked
        // buttons appear in place without shifting the others.
        level2Button.setVisibility(View.INVISIBLE);
        level3Button.setVisibility(View.INVISIBLE);
        level4Button.setVisibility(View.INVISIBLE);
        level5Button.setVisibility(View.INVISIBLE);
        level6Button.setVisibility(View.INVISIBLE);
        level7Button.setVisibility(View.INVISIBLE);
        level8Button.setVisibility(View.INVISIBLE);
        level9Button.setVisibility(View.INVISIBLE);
        level10Button.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs after onCreate on first launch and again each time the screen returns to the
     * foreground, such as after a level activity finishes. Newly stored keys therefore take effect
     * without recreating this screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // A different preferences file from the score's "myPrefsKey", so level progress and points
        // are stored apart.
        prefs = getSharedPreferences("prefName", MODE_PRIVATE);
        prefs.getInt("Levelvalue", 0);
        prefs.getInt("Levelvalue2", 0);
        prefs.getInt("Levelvalue3", 0);
        prefs.getInt("Levelvalue4", 0);
        prefs.getInt("Levelvalue5", 0);
        prefs.getInt("Levelvalue6", 0);
        prefs.getInt("Levelvalue7", 0);
        prefs.getInt("Levelvalue8", 0);
        prefs.getInt("Levelvalue9", 0);
        prefs.getInt("Levelvalue10", 0);

        // Each check is independent of the others: a "Levelvalue5" key alone reveals level 6 while
        // levels 2 to 5 stay hidden. With only "Levelvalue" and "Levelvalue2" stored, buttons 1, 2
        // and 3 show. A key holding 0 still counts, since contains ignores the value.
        if(prefs.contains("Levelvalue")){
            level2Button.setVisibility(View.VISIBLE);
        }
        if(prefs.contains("Levelvalue2")){
            level3Button.setVisibility(View.VISIBLE);
        }
        if(prefs.contains("Levelvalue3")){
            level4Button.setVisibility(View.VISIBLE);
        }
        if(prefs.contains("Levelvalue4")){
            level5Button.setVisibility(View.VISIBLE);
        }
        if(prefs.contains("Levelvalue5")){
            level6Button.setVisibility(View.VISIBLE);
        }
        if(prefs.contains("Levelvalue6")){
            level7Button.setVisibility(View.VISIBLE);
        }
        if(prefs.contains("Levelvalue7")){
            level8Button.setVisibility(View.VISIBLE);
        }
        if(prefs.contains("Levelvalue8")){
            level9Button.setVisibility(View.VISIBLE);
        }
        // Level 10 is the last button, so no key reveals anything beyond it. Nothing in onStart
        // hides a button, so a revealed level stays visible until onCreate runs for a new
        // instance.
        if(prefs.contains("Levelvalue9")){
            level10Button.setVisibility(View.VISIBLE);
        }
    }
}
