/*
 * Robolectric tests for EarnPoints and SpinGame. Points live under "score" in the shared
 * preferences reached through ScreensTest.prefs. Each test seeds those preferences, builds the
 * activity, clicks its views, and checks the stored score, the shown text and the next started
 * activity. The spin test reseeds SpinGame's static Random by reflection so that each stop angle
 * is fixed. It then advances the main looper's clock by four seconds so the spin can finish.
 */
package com.peldetix.moneyrewards;

import static com.peldetix.moneyrewards.ScreensTest.byText;
import static com.peldetix.moneyrewards.ScreensTest.content;
import static com.peldetix.moneyrewards.ScreensTest.next;
import static com.peldetix.moneyrewards.ScreensTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class EarnPointsTest {

    @Test
    public void rewardedVideoAddsFourPointsAndButtonsOpenGames() {
        prefs().edit().putInt("score", 100).commit();
        EarnPoints earn = Robolectric.buildActivity(EarnPoints.class).setup().get();
        TextView points = earn.findViewById(R.id.PointsTxtt);
        assertEquals("100", points.getText().toString());

        // Runs the main-looper tasks queued during setup, so anything posted then has completed
        // before the video button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        byText(content(earn), "Watch a video: 4 points").performClick();
        assertEquals(104, prefs().getInt("score", 0));
        assertEquals("104", points.getText().toString());

        earn.findViewById(R.id.MathQuizB).performClick();
        // next consumes each started intent, so every assertion checks the start that the click
        // just above it caused.
        assertEquals(MathQuizLevels.class, next(earn));
        earn.findViewById(R.id.SpinGameButton).performClick();
        assertEquals(SpinGame.class, next(earn));
        earn.onBackPressed();
        assertEquals(MainActivity.class, next(earn));
    }

    /**
     * field.get(null) works only because "random" is a static field, so reseeding affects every
     * later spin. The field is found by its name as a string, so renaming it fails here at runtime
     * with NoSuchFieldException.
     */
    private static void seedWheel(long seed) throws Exception {
        Field field = SpinGame.class.getDeclaredField("random");
        field.setAccessible(true);
        ((Random) field.get(null)).setSeed(seed);
    }

    private static void spinAndWait(SpinGame spin) {
        spin.findViewById(R.id.spinBtn).performClick();
        // idleFor advances Robolectric's clock rather than sleeping, so the four seconds pass
        // instantly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void spinAwardsTheSectorsPointsAndShowsTheInterstitial() throws Exception {
        // score1 is reset so that it reads 1 after a single spin. The score starts at 50, becomes
        // 55 after this spin's 5 points and then 57 after the next spin's 2 points.
        prefs().edit().putInt("score", 50).putInt("score1", 0).commit();
        SpinGame spin = Robolectric.buildActivity(SpinGame.class).setup().get();
        TextView result = spin.findViewById(R.id.resultTv);

        // The wheel stops at 240 degrees: 120 under the pointer, in sector 12 (111.9..121.6).
        seedWheel(0);
        spinAndWait(spin);
        assertEquals("5 points, Great Spin", result.getText().toString());
        assertEquals(55, prefs().getInt("score", 0));
        assertEquals(1, prefs().getInt("score1", 0));
        assertFalse(spin.progressDialog.isShowing());

        // A stop at 357 degrees leaves 3 under the pointer, in the first sector (-4.9..4.9).
        seedWheel(86);
        // The second spin runs on the same activity and adds to the first spin's score.
        spinAndWait(spin);
        assertEquals("2 points,", result.getText().toString());
        assertEquals(57, prefs().getInt("score", 0));

        spin.onBackPressed();
        assertEquals(EarnPoints.class, next(spin));
    }
}
