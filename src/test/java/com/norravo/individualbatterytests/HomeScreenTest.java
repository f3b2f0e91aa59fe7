/*
 * Drives MainActivity under Robolectric. Runs saved in shared preferences feed the summary text
 * and the per-test "new" badges, and a card click opens a start notice. The notice's start button
 * checks the battery before counting the test and launching TestStartAd, which then opens the
 * chosen test screen. Toasts, dialogs and started intents are read back from Robolectric's shadows
 * after idling the main looper.
 */
package com.norravo.individualbatterytests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.norravo.individualbatterytests.tests.A;
import com.norravo.individualbatterytests.tests.D;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.AdHolder;

/** The home screen's summary, and starting a test from a card. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Static state such as the ad counter, the load flags on a5.d_2, MainActivity.dialog and the
     * recorded purchases outlives one test method. Without this reset, a dialog or purchase from
     * an earlier test would change what the home screen shows. The simulated device is also set
     * back to 80% unplugged on Wi-Fi.
     */
    @Before
    public void reset() {
        AdHolder.donateCount = 0;
        a5.d_2.failLoads = false;
        a5.d_2.loadDelayMillis = 0;
        MainActivity.dialog = null;
        b3.b_2.clearPurchasesForTest();
        Device.battery(80, false);
        Device.wifi();
    }

    /**
     * The file name pairs the current time with the test letter, and the summary's badges follow
     * that letter, as the first test's assertions show. commit() writes synchronously, so the
     * activity sees the run as soon as it reads preferences.
     */
    private void saveResult(String letter, String dpm, String score) {
        app.getSharedPreferences(System.currentTimeMillis() + "_" + letter, 0).edit()
                .putString("dpm", dpm).putString("score", score).commit();
    }

    private static String text(MainActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Runs every task already posted to the main looper, so toasts and dialogs posted by click
     * handlers exist before the assertions read them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void summaryShowsSavedResultsOnEachResume() {
        saveResult("A", "0.50%", "10");
        saveResult("C", "0.50%", "30");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // With runs saved for A and C only, their badges are hidden and B's stays visible, and
        // five of the seven tests remain, hence the notice text.
        assertEquals(View.GONE, home.findViewById(R.id.a_new).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.c_new).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.b_new).getVisibility());
        assertTrue(text(home, R.id.notice_tv).endsWith("5 test Left."));

        saveResult("B", "0.50%", "20");
        saveResult("D", "0.25%", "40");
        saveResult("E", "0.25%", "50");
        saveResult("F", "0.25%", "60");
        saveResult("G", "0.25%", "70");
        // Pausing and resuming makes the screen read the preferences again. Once all seven letters
        // have a run, the notice disappears.
        controller.pause().resume();
        assertEquals(View.GONE, home.findViewById(R.id.notice_tv).getVisibility());
        // The scores 10 through 70 sum to 280, and 280 / 7 gives the 40.00 average printed beside
        // the hours.
        assertEquals(View.GONE, home.findViewById(R.id.g_new).getVisibility());
        // dpm average 2.5 / 7 gives 100 / (2.5 / 7) / 60 = 4.67 hours
        assertEquals("Average Battery Life\n4.67 Hours\nAverage Score\n40.00 Points From Data of 7 Tests",
                text(home, R.id.avg_life_tv));
    }

    @Test
    public void cardAWithFivePercentOpensTestStartAdThenA() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.cardA).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        Spinner percents = notice.findViewById(R.id.spinner);
        // Index 0 of the spinner is the 5 percent choice, and that value becomes
        // MainActivity.testCount once the start is accepted.
        percents.setSelection(0);
        assertEquals("5", percents.getSelectedItem().toString());

        // At 9% the start is refused with a toast, the notice stays open and no screen starts, so
        // the 10% floor is checked before anything is counted or launched.
        Device.battery(9, false);
        notice.findViewById(R.id.test_start).performClick();
        idle();
        assertEquals("Please Charge More Than 10%", ShadowToast.getTextOfLatestToast());
        assertTrue(notice.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        Device.battery(80, false);
        notice.findViewById(R.id.test_start).performClick();
        assertEquals(5, MainActivity.testCount);
        android.content.Intent adIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(TestStartAd.class.getName(), adIntent.getComponent().getClassName());

        // Building TestStartAd with the captured intent and idling lets its ad step finish, after
        // which it opens A and finishes itself.
        TestStartAd ad = Robolectric.buildActivity(TestStartAd.class, adIntent).setup().get();
        idle();
        assertEquals(A.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
        // An ad that loads while the screen is not shown is dropped, and the test still opens.
        Robolectric.buildActivity(TestStartAd.class, adIntent).create();
        idle();
        assertEquals(A.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chargingRefusesTheTest() {
        // Plugged in at 80%, the start button on the card is refused with a toast before any
        // notice dialog is built.
        Device.battery(80, true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.startTestA).performClick();
        idle();
        assertEquals("Please Remove The Charger", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cardDAsksForPermissionsAndRestartsWhenGranted() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.cardD).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Allow Permissions for test", shadowOf(ask).getTitle().toString());
        // Accepting the explanation dialog makes the activity request the camera and audio
        // permissions with request code 1.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);

        // The grant is recorded in the shadow application and then delivered for request code 1
        // with both results granted. The screen then toasts, records D as the current test and
        // opens the usual start notice, a dialog other than the permission one.
        shadowOf(app).grantPermissions(permissions);
        home.onRequestPermissionsResult(1, permissions, new int[]{0, 0});
        idle();
        assertEquals("Starting Test", ShadowToast.getTextOfLatestToast());
        assertEquals(D.class, MainActivity.currentTestClass);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice != ask && notice.findViewById(R.id.test_start) != null);
    }
}
