/*
 * Robolectric tests for PayoutLevels and Payout, with scores seeded into the shared "score"
 * preference before each screen is built. The tests check the stage texts and progress bars, the
 * 3,000,000-point gate on stage 10 and on the Payout screen, and a payout request that needs an
 * address, logs a Database write, deducts the points and ends on MainActivity after the dialog.
 */
package com.peldetix.moneyrewards;

import static com.peldetix.moneyrewards.ScreensTest.next;
import static com.peldetix.moneyrewards.ScreensTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayoutTest {

    @Test
    public void payoutLevelsFollowTheScoreAndStageTenOpensPayoutFromThreeMillion() {
        // At 5000 points, stage 4 shows Completed and stage 5 is the current stage with a visible
        // bar, while bar 6 is invisible yet still holds the 5000 progress.
        prefs().edit().putInt("score", 5000).commit();
        PayoutLevels levels = Robolectric.buildActivity(PayoutLevels.class).setup().get();
        assertEquals("Completed", ((TextView) levels.findViewById(R.id.Level_4_txt)).getText().toString());
        assertTrue(((TextView) levels.findViewById(R.id.Level_5_txt)).getText().toString().startsWith("Stage 5"));
        assertEquals(View.VISIBLE, levels.findViewById(R.id.ProgressBar5).getVisibility());
        assertEquals(View.INVISIBLE, levels.findViewById(R.id.ProgressBar6).getVisibility());
        assertEquals(1000, ((ProgressBar) levels.findViewById(R.id.ProgressBar1)).getProgress());
        assertEquals(5000, ((ProgressBar) levels.findViewById(R.id.ProgressBar6)).getProgress());
        // Below stage 10 the button shows a toast and starts nothing, so getNextStartedActivity
        // returns null.
        levels.findViewById(R.id.Level_10_btn).performClick();
        assertEquals("Sorry, You must complete all 10 stages first.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(levels).getNextStartedActivity());

        // 3,000,000 is the smallest score tested that completes stage 9 and opens Payout;
        // 2,999,999 in the last test is one point short of it.
        prefs().edit().putInt("score", 3000000).commit();
        levels = Robolectric.buildActivity(PayoutLevels.class).setup().get();
        assertEquals("Completed", ((TextView) levels.findViewById(R.id.Level_9_txt)).getText().toString());
        assertTrue(((TextView) levels.findViewById(R.id.Level_10_txt)).getText().toString().startsWith("Stage 10"));
        levels.findViewById(R.id.Level_10_btn).performClick();
        assertEquals(Payout.class, next(levels));
    }

    @Test
    public void payoutRequestNeedsAnAddressAndTakesThreeMillionPointsOnce() {
        prefs().edit().putInt("score", 3500000).commit();
        Payout payout = Robolectric.buildActivity(Payout.class).setup().get();
        String time = ((TextView) payout.findViewById(R.id.currentTimetxt)).getText().toString();
        // The shown time must be a date, a time and one further non-space token. The same string
        // must later appear in the logged path.
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\S+"));
        EditText mail = payout.findViewById(R.id.paypal_mail);
        View pay = payout.findViewById(R.id.Pbutton);
        // With the address empty, a click sets an error on the field, leaves the score unchanged
        // and logs nothing under "Database".
        pay.performClick();
        assertEquals(3500000, prefs().getInt("score", 0));
        assertNotNull(mail.getError());
        assertTrue(ShadowLog.getLogsForTag("Database").isEmpty());

        mail.setText("me@example.com");
        pay.performClick();
        assertFalse(pay.isEnabled());
        // 3,500,000 minus 3,000,000 leaves 500,000.
        assertEquals(500000, prefs().getInt("score", 0));
        // The logged path is Payments, then one segment, then the shown time. The logged points
        // are the score from before the deduction, 3,500,000.
        assertTrue(ShadowLog.getLogsForTag("Database").stream().anyMatch(log -> log.msg.matches(
                "set Payments/[^/]+/" + time + " = me@example.com points:3500000")));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button posts its work, so the looper is idled before the next
        // start is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class, next(payout));
    }

    @Test
    public void payoutBelowThreeMillionReturnsHome() {
        prefs().edit().putInt("score", 2999999).commit();
        Payout payout = Robolectric.buildActivity(Payout.class).setup().get();
        // Below the threshold, Payout starts MainActivity and finishes during setup, with no click
        // needed.
        assertEquals(MainActivity.class, next(payout));
        assertTrue(payout.isFinishing());
    }
}
