/*
 * Displays the privacy policy page bundled in the app's assets in a WebView. A button closes this
 * screen and opens MainActivity.
 */
package com.peldetix.moneyrewards;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class Privacy_Policy extends AppCompatActivity {

    Button privacyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy__policy);

        privacyButton = (Button) findViewById(R.id.PrivacyPolicyBtn);

        WebView webView = (WebView) findViewById(R.id.webViewPP);
        webView.loadUrl("file:///android_asset/Privacy Policy.html");

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent myIntent = new Intent(Privacy_Policy.this, MainActivity.class);
                Privacy_Policy.this.startActivity(myIntent);
            }
        });
    }
}
