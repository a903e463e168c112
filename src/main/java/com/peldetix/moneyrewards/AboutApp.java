/*
 * Shows the about screen with a banner ad and a button that opens the privacy policy screen.
 */
package com.peldetix.moneyrewards;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AboutApp extends AppCompatActivity {
    public Button privacyPolicyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        // Builds one banner request, tagged with a request agent string, and loads it into the
        // layout's adView when the screen is created.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.setRequestAgent("android_studio:ad_template");
        mAdView.loadAd(adRequestBuilder.build());

        privacyPolicyButton = (Button) findViewById(R.id.btn_Privacy_Policy);

        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(AboutApp.this, Privacy_Policy.class);
                // AboutApp is not finished here, so it stays beneath the privacy screen in the
                // back stack.
                AboutApp.this.startActivity(myIntent);
            }
        });
    }
}
