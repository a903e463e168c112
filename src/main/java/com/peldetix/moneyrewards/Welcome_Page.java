/*
 * Shows a start screen whose button counts taps in the persisted "wlcm" value, grants a one-time
 * 4000-point welcome bonus to the stored "score" total, and then opens Privacy_Policy. Both values
 * live in the "myPrefsKey" preferences that Result1 also updates.
 */
package com.peldetix.moneyrewards;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class Welcome_Page extends AppCompatActivity {

    int welcomeCount = 0;
    public Button startButton;
    public int score = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome__page);
        startButton = (Button) findViewById(R.id.StartAppBtn);
        SharedPreferences pref = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // Loading the saved count keeps the bonus from repeating on later launches, since each tap
        // raises the count past 1.
        welcomeCount = pref.getInt("wlcm", 0);
        score = pref.getInt("score", 0);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tap that raises the counter to 1 adds the 4000 points.
                welcomeCount ++;
                SharedPreferences pref = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
                pref.edit().putInt("wlcm", welcomeCount).apply();
                if (welcomeCount == 1) {
                    Toast.makeText(Welcome_Page.this, "4000 points welcome bonus added", Toast.LENGTH_LONG).show();
                    score += 4000;
                    pref = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
                    pref.edit().putInt("score", score).apply();
                }
                // Finishing before starting Privacy_Policy still opens it, and back will not
                // return to the welcome page.
                finish();
                Intent intent = new Intent(Welcome_Page.this, Privacy_Policy.class);
                startActivity(intent);

            }
        });

    }
}
