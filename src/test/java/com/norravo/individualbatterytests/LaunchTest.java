/*
 * Checks that StartActivity brings up billing, may run the start ad path, raises rad_count in the
 * options preferences and opens MainActivity once whatever the ad and billing paths do.
 * homeScreensOpened advances the main looper a second at a time for 30 seconds and drains every
 * started intent, so a second MainActivity launch from a late callback would be counted. Recorded
 * FirebaseAnalytics events show whether the ad path ran.
 */
package com.norravo.individualbatterytests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import ads.AdHolder;
import billing.BillingResults;

/** StartActivity starts billing and the start ad, then opens MainActivity exactly once. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());

    /**
     * Purchases, ad load flags and recorded analytics events are static and survive between
     * methods, so each test starts with no donation, immediate successful loads and an empty event
     * list.
     */
    @Before
    public void reset() {
        AdHolder.donateCount = 0;
        a5.d_2.failLoads = false;
        a5.d_2.loadDelayMillis = 0;
        b3.b_2.clearPurchasesForTest();
        analytics.events.clear();
        Device.battery(80, false);
        Device.wifi();
    }

    /** Runs the main looper for 30 s and counts the MainActivity screens opened meanwhile. */
    private static int homeScreensOpened() {
        int homes = 0;
        // Idling in one-second steps lets delayed tasks fire in order, and draining after each
        // step catches both an early launch and a later duplicate.
        for (int second = 0; second < 30; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
                homes++;
            }
        }
        return homes;
    }

    private static int radCount() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("options", 0).getInt("rad_count", 0);
    }

    private boolean startAdShown() {
        // The INTERS_HIGH_load event marks the start ad path having run. Its absence means
        // StartActivity went to home without it.
        return analytics.events.stream().anyMatch(e -> e.first.equals("INTERS_HIGH_load"));
    }

    @Test
    public void eachStartCountsAndOpensHomeOnceAfterTheStartAd() {
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(1, homeScreensOpened());
        assertEquals(1, radCount());
        assertTrue(startAdShown());

        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(1, homeScreensOpened());
        assertEquals(2, radCount());
    }

    @Test
    public void homeOpensOnceWhenNoAdAnswersInTimeOrAllFail() {
        // With loads delayed 20 s, the home screen must still open exactly once within the 30 s
        // window, and no ad event is logged.
        a5.d_2.loadDelayMillis = 20000;
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(1, homeScreensOpened());
        assertFalse(startAdShown());

        a5.d_2.loadDelayMillis = 0;
        a5.d_2.failLoads = true;
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(1, homeScreensOpened());
        assertTrue(analytics.events.stream().anyMatch(e -> e.first.equals("INTERS_ALL_fail")));
    }

    @Test
    public void homeOpensOnceWhenBillingSetupFails() {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).create();
        // Setup is made to answer SERVICE_DISCONNECTED between create and start, so the activity
        // resumes with billing already failed and must still open home exactly once.
        b3.s_2 connection = ((b3.b_2) MainActivity.billingClient).g;
        b3.c_2 setupListener = connection.c;
        connection.b = true; // the connection ends before its OK answer
        setupListener.a(BillingResults.SERVICE_DISCONNECTED);
        start.start().resume();
        assertEquals(1, homeScreensOpened());
    }

    @Test
    public void donorSkipsTheStartAd() {
        // A recorded donate_10 purchase makes the start path count one donation and skip the ad,
        // going straight to home.
        b3.b_2.addPurchaseForTest("donate_10");
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(1, homeScreensOpened());
        assertEquals(1, AdHolder.donateCount);
        assertFalse(startAdShown());
    }
}
