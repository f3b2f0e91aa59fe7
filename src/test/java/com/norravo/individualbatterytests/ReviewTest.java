/*
 * Tests the rating prompt that MainActivity keeps in its static dialog field. The star rating
 * switches between a panel with a store button for high ratings and a feedback panel with a close
 * control for low ones. Rating in the store, sending feedback by mail, storing feedback and
 * skipping each write review_done, after which resumes bring no new prompt. Feedback made only of
 * spaces is refused; other feedback goes to a mail app when one resolves, otherwise into the
 * reports map read back through m9.n.read.
 */
package com.norravo.individualbatterytests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The review prompt MainActivity shows on resume while rad_count is 1 to 4 and no review is stored. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    private SharedPreferences prefs;

    @Before
    public void reset() {
        // Clearing the options file removes review_done, and rad_count 1 puts the start count
        // inside the range in which the prompt is shown.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("options", 0);
        prefs.edit().clear().putInt("rad_count", 1).commit();
        MainActivity.dialog = null;
        // Analytics events accumulate across tests, so they are cleared before the rating event
        // check.
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.clear();
        Device.battery(80, false);
    }

    private ActivityController<MainActivity> start() {
        // setup() runs create, start and resume, and idling afterwards runs anything resume
        // posted, so the dialog state is settled before assertions.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static View view(int id) {
        // Views are looked up in the dialog stored on MainActivity, so these helpers work only
        // after a prompt has been created.
        return MainActivity.dialog.findViewById(id);
    }

    private static void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratingPicksPanelAndRateOpensStore() {
        prefs.edit().putInt("rad_count", 5).commit();
        start();
        // rad_count 5 is past the range, so no dialog is created at all and the static field stays
        // null.
        assertNull("no prompt after the fourth start", MainActivity.dialog);

        prefs.edit().putInt("rad_count", 1).commit();
        MainActivity home = start().get();
        assertTrue(MainActivity.dialog.isShowing());
        RatingBar stars = (RatingBar) view(R.id.ratingBar);
        // Five stars shows the high panel and hides the close control. Two stars swaps to the low
        // panel and shows the close control.
        stars.setRating(5);
        assertEquals(View.VISIBLE, view(R.id.four_plus_cl).getVisibility());
        assertEquals(View.GONE, view(R.id.four_minus_cl).getVisibility());
        assertEquals(View.GONE, view(R.id.close_review_dialog).getVisibility());
        stars.setRating(2);
        assertEquals(View.GONE, view(R.id.four_plus_cl).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.four_minus_cl).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.close_review_dialog).getVisibility());

        stars.setRating(5);
        // Rating through the store button opens the app's store page, sets review_done, dismisses
        // the prompt and logs an inAppRating event.
        click(R.id.rate_pl_btn);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.norravo.individualbatterytests",
                store.getDataString());
        assertTrue(prefs.getBoolean("review_done", false));
        assertFalse(MainActivity.dialog.isShowing());
        boolean logged = false;
        for (android.util.Pair<String, android.os.Bundle> event : FirebaseAnalytics.getInstance(home).events) {
            // The float rating 5 is formatted as 5.0, so the logged value reads Rate - 5.0.
            logged |= event.first.equals("inAppRating") && event.second.getString("inAppRating").equals("Rate - 5.0");
        }
        assertTrue("rating event logged", logged);
    }

    @Test
    public void feedbackWithoutMailAppIsStoredAndBlankIsRefused() {
        MainActivity home = start().get();
        ((RatingBar) view(R.id.ratingBar)).setRating(2);
        ((EditText) view(R.id.feedback_et)).setText("   ");
        // Text made only of spaces counts as empty: the toast appears and the prompt stays open.
        click(R.id.feedback_btn);
        assertEquals("Please Write Something", ShadowToast.getTextOfLatestToast());
        assertTrue(MainActivity.dialog.isShowing());

        ((EditText) view(R.id.feedback_et)).setText("  Too slow ");
        // No activity resolves SENDTO in this test, so the feedback is written to the reports map
        // instead of opening mail.
        click(R.id.feedback_btn);
        assertEquals("Report Noted", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        Map<?, ?> reports = (Map<?, ?>) m9.n.read("com_norravo_individualbatterytests/reports");
        String report = null;
        for (Object value : reports.values()) {
            if (String.valueOf(value).contains("Too slow")) {
                report = String.valueOf(value);
            }
        }
        // The stored report starts with the rating line, here 2, then carries the typed text and a
        // device id line.
        assertTrue(report, report.startsWith("Rating - 2\n") && report.contains("Device ID - "));
        assertTrue(prefs.getBoolean("review_done", false));
        assertFalse(MainActivity.dialog.isShowing());
    }

    @Test
    public void feedbackWithMailAppOpensIt() {
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail.app";
        mail.activityInfo.name = "mail.app.Compose";
        Intent sendTo = new Intent(Intent.ACTION_SENDTO).setData(android.net.Uri.parse("mailto:"));
        // Registering an app for a SENDTO mailto intent makes the feedback button hand off to mail
        // instead of storing the report.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(sendTo, mail);
        MainActivity home = start().get();
        ((RatingBar) view(R.id.ratingBar)).setRating(1);
        ((EditText) view(R.id.feedback_et)).setText("Crashes");
        click(R.id.feedback_btn);
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("Crashes"));
        assertTrue(prefs.getBoolean("review_done", false));
    }

    @Test
    public void skipHidesThePromptForGood() {
        ActivityController<MainActivity> home = start();
        androidx.appcompat.app.b_2 shown = MainActivity.dialog;
        home.pause().resume(); // back from an ad: the open prompt stays the only one
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, MainActivity.dialog);
        // Skipping dismisses the prompt and sets review_done. The next resume leaves the dismissed
        // dialog in place rather than building a new one, and opens no screen.
        click(R.id.skip_btn);
        androidx.appcompat.app.b_2 skipped = MainActivity.dialog;
        assertFalse(skipped.isShowing());
        assertTrue(prefs.getBoolean("review_done", false));
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame("no new prompt on resume", skipped, MainActivity.dialog);
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }
}
