/*
 * Home screen that inflates its layout, looks up four buttons by id and gives each a click
 * listener that starts one other activity through an explicit intent. The only state is the four
 * button fields, which onCreate assigns once.
 */
package com.peldetix.moneyrewards;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Home screen: opens the earn points, payout levels, about and FAQ screens.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * These fields stay null until onCreate assigns them, so nothing may use them before the
     * activity is created.
     */
    public Button earnPointsButton;
    public Button payoutButton;
    public Button aboutButton;
    public Button faqButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call; otherwise the lookups return null
        // and the setOnClickListener calls below throw.
        setContentView(R.layout.activity_main);

        earnPointsButton = (Button) findViewById(R.id.EarnPointsBtn);
        payoutButton = (Button) findViewById(R.id.PayoutBtn);
        aboutButton = (Button) findViewById(R.id.AboutBtn);
        faqButton = (Button) findViewById(R.id.FaqBtn);

        earnPointsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explicit intent names the target class directly. This activity does not call
                // finish(), so it stays on the back stack beneath the screen it opens.
                Intent myIntent = new Intent(MainActivity.this, EarnPoints.class);
                MainActivity.this.startActivity(myIntent);
            }
        });

        payoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(MainActivity.this, PayoutLevels.class);
                MainActivity.this.startActivity(myIntent);
            }
        });

        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(MainActivity.this, AboutApp.class);
                MainActivity.this.startActivity(myIntent);
            }
        });

        faqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(MainActivity.this, Faq.class);
                MainActivity.this.startActivity(myIntent);
            }
        });
    }
}
