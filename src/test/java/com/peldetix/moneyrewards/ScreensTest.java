/*
 * Shared Robolectric helpers used by the other tests, together with tests for the splash, welcome,
 * privacy policy, about, FAQ and home screens. prefs opens the "myPrefsKey" preferences that hold
 * "score" and the "wlcm" first-run flag. next pops started intents one at a time, while
 * waitForStart only peeks, so a waitForStart followed by next reads the same intent. byText and
 * content find views by their text beneath the activity's content frame.
 */
package com.peldetix.moneyrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls return starts in
     * order. A null result fails the test with "no activity started".
     */
    public static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return shadowOf(intent).getIntentClass();
    }

    /** The first view under root whose text is the given one. */
    public static View byText(View root, String text) {
        // contentEquals compares against the CharSequence directly. The search is depth-first,
        // returns the first match in child order, and gives null when nothing matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View content(Activity activity) {
        // The content frame holds the activity's own layout, so searches from here skip the window
        // decor.
        return activity.findViewById(android.R.id.content);
    }

    public static Intent waitForStart(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent intent;
        // peekNextStartedActivity leaves the intent queued for a later next call. The wait runs in
        // real time, polling every 50 ms, and returns null once millis have passed with no start.
        while ((intent = shadowOf(activity).peekNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        return intent;
    }

    @Test
    public void splashOpensWelcomeOnFirstRunAndHomeAfterwards() throws Exception {
        // With no "wlcm" set, the splash opens Welcome_Page.
        Splash first = Robolectric.buildActivity(Splash.class).setup().get();
        assertNotNull(waitForStart(first, 5000));
        assertEquals(Welcome_Page.class, next(first));

        // With "wlcm" set to 1, the splash goes to MainActivity and finishes itself.
        prefs().edit().putInt("wlcm", 1).commit();
        Splash returning = Robolectric.buildActivity(Splash.class).setup().get();
        assertNotNull(waitForStart(returning, 5000));
        assertEquals(MainActivity.class, next(returning));
        assertTrue(returning.isFinishing());
    }

    @Test
    public void welcomeBonusAddsPointsAndOpensPrivacyPolicy() {
        prefs().edit().putInt("score", 10).commit();
        Welcome_Page page = Robolectric.buildActivity(Welcome_Page.class).setup().get();
        page.findViewById(R.id.StartAppBtn).performClick();
        // The start button adds 4000 points (10 becomes 4010) and sets "wlcm", so later splashes
        // go home.
        assertEquals(4010, prefs().getInt("score", 0));
        assertEquals(1, prefs().getInt("wlcm", 0));
        assertEquals(Privacy_Policy.class, next(page));
    }

    @Test
    public void privacyPolicyShowsItsAssetAndOpensHome() throws Exception {
        Privacy_Policy policy = Robolectric.buildActivity(Privacy_Policy.class).setup().get();
        WebView webView = policy.findViewById(R.id.webViewPP);
        assertEquals("file:///android_asset/Privacy Policy.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream in = policy.getAssets().open("Privacy Policy.html")) {
            // read returns -1 at the end of the stream, so a result above 0 means the asset has at
            // least one byte and its first byte is nonzero.
            assertTrue(in.read() > 0);
        }
        policy.findViewById(R.id.PrivacyPolicyBtn).performClick();
        assertEquals(MainActivity.class, next(policy));
    }

    @Test
    public void aboutOpensPrivacyPolicyAndFaqShowsText() {
        AboutApp about = Robolectric.buildActivity(AboutApp.class).setup().get();
        about.findViewById(R.id.btn_Privacy_Policy).performClick();
        assertEquals(Privacy_Policy.class, next(about));

        Faq faq = Robolectric.buildActivity(Faq.class).setup().get();
        // The FAQ text is found by position, as the first child of the first child of content, so
        // a layout change here breaks the test.
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) content(faq)).getChildAt(0)).getChildAt(0);
        assertTrue(text.isShown());
        assertTrue(text.getText().toString().contains("From 3,000,000 points"));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays are parallel: button i must open screens[i].
        int[] buttons = {R.id.EarnPointsBtn, R.id.PayoutBtn, R.id.AboutBtn, R.id.FaqBtn};
        Class<?>[] screens = {EarnPoints.class, PayoutLevels.class, AboutApp.class, Faq.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], next(home));
        }
    }
}
