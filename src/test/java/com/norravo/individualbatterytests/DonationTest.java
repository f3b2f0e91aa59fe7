/*
 * Checks the donate flow end to end. It covers the donate dialog's price buttons, a purchase
 * attempt with no store connected, and a purchase added by the test that counts as a donation and
 * keeps ads off on home, on a later app start and during a test run. reset() clears the static
 * counters, the interstitial and the timers in AdHolder before each test, since they outlive
 * activities.
 */
package com.norravo.individualbatterytests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ads.AdHolder;
import com.norravo.individualbatterytests.tests.A;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Donations through the billing stand-in, which answers unpaid unless a test adds a purchase. */
@RunWith(RobolectricTestRunner.class)
public class DonationTest {
    @Before
    public void reset() {
        b3.b_2.clearPurchasesForTest();
        AdHolder.donateCount = 0;
        AdHolder.interstitialAd = null;
        AdHolder.timers.clear();
        a5.d_2.failLoads = false;
        Device.battery(80, false);
        Device.wifi();
    }

    /**
     * Runs only tasks already due, without moving the clock.
     */
    static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return home;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void donateButtonListsAmountsByPriceAndBuyingEndsUnpaid() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity home = controller.get();
        home.findViewById(R.id.donate).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<Button> buttons = new ArrayList<>();
        // Only buttons with text are gathered, in layout order, so the list can be compared
        // straight to the expected labels.
        collect(dialog.getWindow().getDecorView(), buttons);
        List<String> labels = new ArrayList<>();
        for (Button b : buttons) {
            labels.add(b.getText().toString());
        }
        List<String> expected = new ArrayList<>();
        // Ascending prices, formatted with Locale.US and the rupee sign; for 1000 the label is
        // "Donate ₹1,000.00 & Remove Ads".
        for (int price : new int[]{10, 20, 50, 100, 200, 300, 500, 750, 1000, 1500}) {
            expected.add(String.format(Locale.US, "Donate \u20b9%,d.00 & Remove Ads", price));
        }
        assertEquals(expected, labels);

        // The third button is donate_50. The attempt must close the dialog, show the unavailable
        // toast, leave donateCount at 0 and keep the ad view visible.
        buttons.get(2).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("Billing is unavailable: no store is connected, donate_50 was not bought.",
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, AdHolder.donateCount);
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());

        // The client is read before destroy, which must leave MainActivity.billingClient null.
        b3.b_2 client = (b3.b_2) MainActivity.billingClient;
        controller.destroy(); // the screen's billing connection ends with it
        assertEquals(3, client.a);
        assertNull(MainActivity.billingClient);
    }

    /**
     * Each call takes the next recorded start, so calls must follow the order in which activities
     * were started.
     */
    private static Intent nextStarted(Class<?> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void addedPurchaseCountsDonationAndEndsAds() {
        MainActivity home = home();
        assertTrue(Device.screen(home).contains("Test ad"));
        // Adding the purchase while home is shown must raise donateCount to 1 and hide the ad view
        // once tasks run.
        b3.b_2.addPurchaseForTest("donate_10");
        idle();
        assertEquals(1, AdHolder.donateCount);
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
        // The refresh timer loads no ad for a donor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AdHolder.intervalSeconds + 1));
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());

        // The next start, as a returning donor: no ad on home (past the refresh) or on test A,
        // which starts without the ad screen and stops without an interstitial.
        AdHolder.donateCount = 0;
        AdHolder.interstitialAd = null;
        AdHolder.timers.clear();
        // StartActivity gets 10 s of clock to hand over to MainActivity, and that intent builds
        // the next home. With donateCount set back to 0, the outcome can't rest on the count left
        // by the first half.
        Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        home = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AdHolder.intervalSeconds + 1));
        assertFalse(Device.screen(home).contains("Test ad"));
        assertNull(AdHolder.interstitialAd);

        // As a donor, starting test A from home must go straight to A, which nextStarted checks by
        // class.
        home.findViewById(R.id.startTestA).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.test_start).performClick();
        idle();
        A test = Robolectric.buildActivity(A.class, nextStarted(A.class)).setup().get();
        idle();
        assertFalse(Device.screen(test).contains("Test ad"));
        test.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(test.isFinishing());
        assertNull(AdHolder.interstitialAd);
    }

    @Test
    public void setupCountsOnlyDonationPurchases() {
        // Of the two purchases only donate_100 may count, so the count must be 1.
        b3.b_2.addPurchaseForTest("donate_100");
        b3.b_2.addPurchaseForTest("pro_upgrade");
        home();
        assertEquals(1, AdHolder.donateCount);
    }

    /**
     * Stops at a Button without looking inside it and, unlike Device.collect, does not check
     * visibility.
     */
    private static void collect(View view, List<Button> out) {
        if (view instanceof Button && ((Button) view).getText().length() > 0) {
            out.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
