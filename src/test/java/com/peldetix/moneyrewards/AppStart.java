/*
 * Uses ScreensTest.waitForStart to poll for the intent that Splash starts. It then builds the
 * target activity from that same intent and walks its view tree depth-first to print the visible
 * text.
 */
package com.peldetix.moneyrewards;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric: launches Splash, lets its timer fire, opens the screen it started
 * and prints that screen. Run it with: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * A hidden view returns before the recursion, so a hidden group hides all of its children too.
     * Only TextViews with non-empty text are printed, in child order.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The wait uses real wall-clock time, up to 5000 ms, and returns null if Splash starts
        // nothing in that time.
        Intent started = ScreensTest.waitForStart(splash, 5000);
        assertNotNull("Splash started nothing", started);
        Class<? extends Activity> screen = (Class<? extends Activity>) shadowOf(started).getIntentClass();
        // Passing the started intent carries its extras into the new activity, just as a real
        // launch would.
        Activity landed = Robolectric.buildActivity(screen, started).setup().get();
        System.out.println("Landed on " + landed.getClass().getName());
        print(landed.getWindow().getDecorView());
    }
}
