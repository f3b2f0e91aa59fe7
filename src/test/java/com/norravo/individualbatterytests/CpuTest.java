/*
 * Drives the A activity through a run under Robolectric with failLoads set and no interstitial
 * held, then checks the static wording helpers and the retry loop that saves a result. Battery
 * changes arrive as sticky broadcasts from Device.battery and reach the activity only when the
 * main looper idles, so each screen check follows an idle. The controller field lets destroyA tear
 * down whichever activity a test built, even when an assertion fails midway.
 */
package com.norravo.individualbatterytests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.norravo.individualbatterytests.tests.A;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;

import ads.AdHolder;

/** Test A (CPU): its run to a saved result, Back, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class CpuTest {
    /**
     * Set only by startA; stays null in tests that build no A activity.
     */
    private ActivityController<A> controller;

    /**
     * These static fields survive between tests, so each run resets them; a zero load delay keeps
     * ad timing out of the run.
     */
    @Before
    public void reset() {
        a5.d_2.failLoads = true;
        a5.d_2.loadDelayMillis = 0;
        AdHolder.interstitialAd = null;
        AdHolder.showCount = 0;
        MainActivity.testCount = 5;
    }

    /**
     * Runs even after a failed assertion, so a left-over activity can't keep working into the next
     * test.
     */
    @After
    public void destroyA() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * The level is set before building, so the first battery reading the activity gets is 80%.
     */
    private A startA() {
        Device.battery(80, false);
        controller = Robolectric.buildActivity(A.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void runsSixThreadsThenSavesAndOpensResult() throws Exception {
        A a = startA();
        int[] rows = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6};
        // Checks the six rows in order, moving on once row N reads "Thread number N Run number - "
        // with a positive count. Otherwise it sleeps 10 ms and idles. The wait counter grows on
        // every pass and is shared by all rows, so after 6000 passes, roughly a minute, it fails
        // with the row's text.
        for (int i = 0, wait = 0; i < 6; wait++) {
            String row = ((TextView) a.findViewById(rows[i])).getText().toString();
            if (row.matches("Thread number " + (i + 1) + " Run number - [1-9]\\d*")) {
                i++;
            } else if (wait < 6000) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                throw new AssertionError("row " + (i + 1) + ": " + row);
            }
        }
        String screen = Device.screen(a);
        // In this run the end level is 75.0, five below the 80% start; the 300 sent as temperature
        // must appear as 30 C.
        assertTrue(screen, screen.contains("Battery Level = 80%\nEnd Level = 75.0%."));
        assertTrue(screen, screen.contains("30 C"));

        a.startTime = System.currentTimeMillis() - 600_000; // the drain took ten minutes
        Device.battery(80, false); // time but no percent used yet: no end time is guessed
        shadowOf(Looper.getMainLooper()).idle();
        screen = Device.screen(a);
        assertTrue(screen, screen.contains("Test Will end on 75%\n"));
        // Reaching the 75% end level must finish the activity and start result.
        Device.battery(75, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(result.class.getName(), next.getComponent().getClassName());
        // Exactly one preference file ending in _A.xml must exist, and it must be the one named by
        // the pref_name extra passed to result.
        File[] saved = new File(a.getDataDir(), "shared_prefs").listFiles((dir, name) -> name.endsWith("_A.xml"));
        assertEquals(1, saved.length);
        assertEquals(next.getStringExtra("pref_name") + ".xml", saved[0].getName());

        result shown = Robolectric.buildActivity(result.class, next).setup().get();
        screen = Device.screen(shown);
        // The ten-minute drain set above must show as 10.0 Minutes.
        for (String figure : new String[]{"CPU Test", "10.0 Minutes", "0.50%", "3.3 Hours"}) {
            assertTrue(screen, screen.contains(figure));
        }
        assertTrue(screen, screen.matches("(?s).*\n36\\d{4}\\.00 Points\n.*")); // 600 s squared, give or take a slow second
    }

    @Test
    public void chargerPluggedMidTestEndsItUnlessUnplugged() {
        // Plugging in at 79% brings a countdown toast within 2 s. Unplugging gives "Test Started
        // Again" and the run goes on. A second plug-in left for 11 s finishes the activity.
        A a = startA();
        Device.battery(79, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Disconnect charger or Ending test in "));
        Device.battery(79, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals("Test Started Again", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        Device.battery(79, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backContinueKeepsTestAndStopFinishesIt() {
        A a = startA();
        // The negative button of the Back dialog keeps the run going with a toast; the positive
        // one finishes it.
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Test Continued", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void estimateWording() {
        A.TestResultHelper h = A.helper;
        assertArrayEquals(new String[]{"75", "15.0 Minutes"}, h.formatEstimate(600, 2, 3, 75));
        assertArrayEquals(new String[]{"75", "Unknown"}, h.formatEstimate(0, 0, 5, 75));
        // With the middle arguments both 1, each first argument maps to the wording shown. The
        // pairs check singular and plural at each unit boundary: 60 is 1.0 Minute, 90 is 1.5
        // Minutes.
        long[][] cases = {{1}, {59}, {60}, {90}, {3600}, {5400}, {86400}, {172800}};
        String[] wording = {"1.0 Second", "59.0 Seconds", "1.0 Minute", "1.5 Minutes", "1.0 Hour", "1.5 Hours", "1.0 Day", "2.0 Days"};
        for (int i = 0; i < cases.length; i++) {
            assertEquals(wording[i], h.formatEstimate(cases[i][0], 1, 1, 75)[1]);
        }
    }

    @Test
    public void durationWording() {
        // Zero shows as "Calculating" rather than a time. In these cases each value takes the
        // largest unit it fills, with one decimal: 5400 s is 1.5 Hours.
        MainActivity.UiHelper h = MainActivity.helper;
        double[] seconds = {0, 1, 30, 60, 90, 3600, 5400, 86400, 172800};
        String[] wording = {"Calculating", "1.0 Second", "30.0 Seconds", "1.0 Minute", "1.5 Minutes", "1.0 Hour", "1.5 Hours", "1.0 Day", "2.0 Days"};
        for (int i = 0; i < seconds.length; i++) {
            assertEquals(wording[i], h.formatDuration(seconds[i]));
        }
    }

    /** An activity whose preference commits fail the first {@code failures} times. */
    public static class FlakyPrefs extends Activity {
        /**
         * Static so the test can set them before Robolectric builds the activity. opened counts
         * getSharedPreferences calls, which stands for the number of save attempts.
         */
        static int failures;
        static int opened;

        @Override
        public SharedPreferences getSharedPreferences(String name, int mode) {
            opened++;
            SharedPreferences real = super.getSharedPreferences(name, mode);
            SharedPreferences.Editor editor = real.edit();
            // The editor proxy sits in a one-slot array so the handler can hand the proxy back
            // from chained calls such as putString. That keeps the final commit on the proxy
            // instead of the real editor.
            Object[] self = new Object[1];
            self[0] = Proxy.newProxyInstance(getClassLoader(), new Class<?>[]{SharedPreferences.Editor.class}, (p, m, args) -> {
                // Each failed commit returns false without writing and uses up one failure.
                if (m.getName().equals("commit") && failures > 0) {
                    failures--;
                    return false;
                }
                Object out = m.invoke(editor, args);
                return out == editor ? self[0] : out;
            });
            // Only edit is redirected and reads go to the real preferences, so a value from a
            // commit that succeeds can be read back.
            return (SharedPreferences) Proxy.newProxyInstance(getClassLoader(), new Class<?>[]{SharedPreferences.class},
                    (p, m, args) -> m.getName().equals("edit") ? self[0] : m.invoke(real, args));
        }
    }

    @Test
    public void resultFileRetriedUpToAttemptFive() {
        // One failure, then success: two opens show one retry, and the saved file holds 600 s
        // worded as 10.0 Minutes.
        FlakyPrefs.failures = 1;
        FlakyPrefs.opened = 0;
        FlakyPrefs ok = Robolectric.buildActivity(FlakyPrefs.class).create().get();
        A.helper.saveResultAndOpen(600, 5, 0.5, 12000, 360000, ok, ok, 0);
        assertEquals(2, FlakyPrefs.opened);
        Intent next = shadowOf(ok).getNextStartedActivity();
        assertEquals("10.0 Minutes", ok.getSharedPreferences(next.getStringExtra("pref_name"), 0).getString("total_time", null));

        // When commits never succeed, the helper stops after six opens and finishes the activity
        // without starting result.
        FlakyPrefs.failures = Integer.MAX_VALUE;
        FlakyPrefs.opened = 0;
        FlakyPrefs failing = Robolectric.buildActivity(FlakyPrefs.class).create().get();
        A.helper.saveResultAndOpen(600, 5, 0.5, 12000, 360000, failing, failing, 0);
        assertEquals(6, FlakyPrefs.opened);
        assertTrue(failing.isFinishing());
        assertNull(shadowOf(failing).getNextStartedActivity());
    }
}
