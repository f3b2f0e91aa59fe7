/*
 * Exercises the app's ad handling under Robolectric. It covers a native ad view that is replaced
 * on a timer only while home is resumed, an interstitial preloaded on home and shown when a
 * running test is stopped, and the case where every load fails. Each test starts from reset(),
 * which clears static state that outlives each test. Time moves only through idle(), which runs
 * the main looper's clock forward so timers fire without real waiting.
 */
package com.norravo.individualbatterytests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import ads.AdHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norravo.individualbatterytests.tests.A;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The app's own ad code over the ads stand-in: native templates, interstitials, failing ads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * AdHolder's fields and the analytics event list are static, so values left by one test would
     * leak into the next. Battery at 80% unplugged and a Wi-Fi network give every test the same
     * device.
     */
    @Before
    public void reset() {
        b3.b_2.clearPurchasesForTest();
        AdHolder.donateCount = 0;
        AdHolder.interstitialAd = null;
        AdHolder.timers.clear();
        a5.d_2.failLoads = false;
        // logged() reads this list, so clearing it keeps an event from an earlier test from
        // passing an assertion.
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.clear();
        Device.battery(80, false);
        Device.wifi();
    }

    /**
     * Fires every main-looper task due within the given seconds; idle(0) runs only what is already
     * due.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Only tells whether an event of that name was recorded, not how often or with which
     * parameters.
     */
    private static boolean logged(String event) {
        for (Pair<String, Bundle> e : FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events) {
            if (e.first.equals(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when nothing has been placed in the container; tests compare the returned views
     * by identity to see whether a fresh one replaced the old one.
     */
    private static View template(MainActivity home) {
        ViewGroup adView = home.findViewById(R.id.adView);
        return adView.getChildCount() == 0 ? null : adView.getChildAt(0);
    }

    @Test
    public void nativeAdShowsAndRefreshesWhileResumed() {
        // setup() takes the activity through create, start and resume, so the refresh timer is
        // already running at the first idle.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        idle(0);
        View first = template(home);
        assertNotNull(first);
        assertTrue(logged("NATIVE_load"));
        assertTrue(Device.screen(home).contains("Test ad"));
        idle(AdHolder.intervalSeconds);
        View second = template(home);
        assertNotSame(first, second);
        assertTrue(Device.screen(home).contains("Test ad"));

        // While paused, a full interval passes with the same view in place; after resume the next
        // interval brings a new view again.
        controller.pause();
        idle(AdHolder.intervalSeconds);
        assertSame(second, template(home));
        controller.resume();
        idle(AdHolder.intervalSeconds);
        assertNotSame(second, template(home));
    }

    /**
     * The static test class and count are set before the activity is built. Back and the dialog's
     * positive button stop the run, then posted work runs so callers can check isFinishing.
     */
    private static ActivityController<A> stopCpuTest() {
        MainActivity.currentTestClass = A.class;
        MainActivity.testCount = 5;
        ActivityController<A> test = Robolectric.buildActivity(A.class).setup();
        test.get().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        return test;
    }

    @Test
    public void stoppingTestShowsPreloadedInterstitialThenFinishes() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        // Kept so that, after the stop, an identity check proves a different interstitial was
        // loaded.
        s5.a_2 preloaded = AdHolder.interstitialAd;
        assertNotNull(preloaded);
        ActivityController<A> test = stopCpuTest();
        assertTrue(test.get().isFinishing());
        // Dismissing the shown ad preloads the next one.
        assertNotSame(preloaded, AdHolder.interstitialAd);
        assertNotNull(AdHolder.interstitialAd);
        test.destroy();
    }

    @Test
    public void everyAdFailingLeavesHomeAndTestsWorking() {
        // With failLoads set, home must still show its own content and hold no interstitial.
        a5.d_2.failLoads = true;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        assertNull(template(home));
        assertTrue(logged("NATIVE_fail"));
        assertTrue(logged("INTERS_1_fail")); // the waterfall went on to its second unit
        assertNull(AdHolder.interstitialAd);
        assertTrue(Device.screen(home).contains("CPU Test"));

        // Starting a test from home goes to TestStartAd first, which must then start A even though
        // it had no ad to show.
        home.findViewById(R.id.startTestA).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.test_start).performClick();
        Intent adScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TestStartAd.class.getName(), adScreen.getComponent().getClassName());
        Robolectric.buildActivity(TestStartAd.class, adScreen).setup();
        idle(0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(A.class.getName(), next.getComponent().getClassName());

        ActivityController<A> test = stopCpuTest();
        assertTrue(test.get().isFinishing());
        test.destroy();
    }
}
