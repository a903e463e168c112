/*
 * Lets a user with at least 3,000,000 points file a payout request, and deducts those points.
 * onCreate loads the score from "myPrefsKey" and stamps the screen with the current time. onStart
 * then sends anyone below the threshold back to MainActivity. A tap with a valid e-mail pushes one
 * record to the Firebase "Payments" node, subtracts 3,000,000 and saves the new score. It then
 * shows a confirmation dialog that leads back to MainActivity.
 */
package com.peldetix.moneyrewards;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Payout extends AppCompatActivity {

    public Button payButton;
    public TextView currentTimeText;
    public EditText paypalEmailField;
    /**
     * Loaded once in onCreate and lowered in memory by a payment, so onStart checks the latest
     * value.
     */
    public int score;
    private FirebaseDatabase database;
    private DatabaseReference paymentsRef;

    public void showSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Payment Successfully");
        builder.setMessage("Now your payments have been received... if you have any problem contact us.");
        // Not cancelable, so back or an outside tap cannot dismiss it. OK is the only way out, and
        // it finishes this screen before opening MainActivity.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                finish();
                Intent myIntent = new Intent(Payout.this, MainActivity.class);
                Payout.this.startActivity(myIntent);
            }
        });
        builder.create().show();
    }

    public void showCurrentTime() {
        Date c = new Date();
        // hh gives a 12-hour clock, and a adds the AM/PM marker.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        String formattedDate = df.format(c);
        currentTimeText.setText(formattedDate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        payButton = (Button) findViewById(R.id.Pbutton);
        currentTimeText = (TextView) findViewById(R.id.currentTimetxt);
        paypalEmailField = (EditText) findViewById(R.id.paypal_mail);

        SharedPreferences score = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        this.score = score.getInt("score", 0);

        // Called only here, so the displayed time is when the screen opened, and that text later
        // becomes the record's child key.
        showCurrentTime();
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // A request needs an address that the payout can be sent to.
                 if (!Patterns.EMAIL_ADDRESS.matcher(paypalEmailField.getText()).matches()) {
                     paypalEmailField.setError("Enter your PayPal e-mail");
                     return;
                 }
                 // One request per screen: a second tap before the dialog shows sends nothing.
                 payButton.setEnabled(false);
                 database = FirebaseDatabase.getInstance();
                 paymentsRef = database.getReference("Payments");
                 // push makes a new unique key each time, so requests never overwrite each other.
                 // The value records the score before deduction. A score of 3,250,000 stores the
                 // entered e-mail followed by " points:3250000", and 250,000 is then saved.
                 paymentsRef.push().child(currentTimeText.getText().toString()).setValue(paypalEmailField.getText().toString() + " points:" + Integer.toString(Payout.this.score));
                Payout.this.score = Payout.this.score - 3000000;
                SharedPreferences score = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
                score.edit().putInt("score", Payout.this.score).apply();
                showSuccessDialog();
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreate has set score, so a new screen opened with 2,999,999 points closes
        // at once.
        if (score < 3000000) {
            Intent myIntent = new Intent(this, MainActivity.class);
            startActivity(myIntent);
            finish();
        }
    }
}
