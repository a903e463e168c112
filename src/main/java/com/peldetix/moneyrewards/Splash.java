/*
 * Shows a splash screen with an animated logo in immersive full screen, then opens the next screen
 * after a 3 second Timer delay. The target depends on the "wlcm" count read from the "myPrefsKey"
 * preferences in onCreate: a count of at least 1 goes to MainActivity, otherwise Welcome_Page.
 * onDestroy cancels the timer.
 */
package com.peldetix.moneyrewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends AppCompatActivity {



    long splashDelay = 3000; //3 sec
    /**
     * Read once in onCreate; the timer task uses it to choose the next screen.
     */
    int welcomeCount = 0;
    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        TextView splashText = (TextView) findViewById(R.id.splashText);

        // Same preference file that SpinGame uses for its scores.
        android.content.SharedPreferences sp = getSharedPreferences("myPrefsKey",Context.MODE_PRIVATE);
        welcomeCount =  sp.getInt("wlcm",0);

        final ImageView img =  (ImageView) findViewById(R.id.LogoImage);


        Animation an = AnimationUtils.loadAnimation(Splash.this,R.anim.anim_spash);
        img.startAnimation(an);

        // Immersive sticky mode: hide status and navigation bars
        getWindow().getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


        // The task runs on the Timer's own background thread after splashDelay, not on the main
        // thread.
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {

                if(welcomeCount >= 1) {


                    // Finishing here removes the splash from the back stack before MainActivity
                    // opens.
                    Splash.this.finish();
                    Intent mainIntent = new Intent(Splash.this, MainActivity.class);
                    Splash.this.startActivity(mainIntent);
                }else{

                    // This path does not finish the splash, so it stays in the back stack below
                    // Welcome_Page.
                    Intent mainIntent2 = new Intent(Splash.this, Welcome_Page.class);
                    Splash.this.startActivity(mainIntent2);
                }
            }
        }, splashDelay);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the delay ends opens no screen.
        timer.cancel();
    }
}
