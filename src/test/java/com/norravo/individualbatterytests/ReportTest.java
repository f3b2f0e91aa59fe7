/*
 * Covers the home screen's outgoing actions. The bug report dialog refuses an empty problem and
 * otherwise hands a mailto SENDTO intent to the system; the share action goes through a chooser;
 * the terms link opens directly; and the full-test card opens its link only once some app resolves
 * it. Setup clears the options preferences and the static dialog, so the review prompt, which
 * depends on those preferences, does not open over the screen.
 */
package com.norravo.individualbatterytests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The bug report dialog, share and terms on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private MainActivity home;

    @Before
    public void start() {
        RuntimeEnvironment.getApplication().getSharedPreferences("options", 0).edit().clear().commit();
        MainActivity.dialog = null;
        Device.battery(80, false);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicking then idling lets handlers that post work, such as toasts or dialog display, finish
     * before the caller asserts.
     */
    private void tap(int id) {
        home.findViewById(id).performClick();
        idle();
    }

    @Test
    public void bugReportSendsMailAndEmptyIsRefused() {
        tap(R.id.report);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button send = dialog.findViewById(R.id.rbutton);
        // After a refused send the button stays clickable, so the user can fill the field and try
        // again without reopening the dialog.
        send.performClick();
        idle();
        assertEquals("Please Enter All the details", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isClickable());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        ((TextView) dialog.findViewById(R.id.problem)).setText("Level stuck at 80");
        send.performClick();
        idle();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The body is the typed problem, a space and a newline, then a device id line. Any change
        // to that layout breaks this prefix check.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Level stuck at 80 \nDevice ID - "));
        assertFalse(dialog.isShowing());

        // Tapping the change notice afterwards opens a new dialog distinct from the closed report
        // dialog.
        tap(R.id.kt_change_notice_tv);
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareAndTermsOpenTheirLinks() {
        tap(R.id.shareApp);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser, so the actual SEND intent is read from the
        // chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.norravo.individualbatterytests"));

        tap(R.id.tc_tv);
        assertEquals("https://terms.example/bbi/", shadowOf(home).getNextStartedActivity().getDataString());

        tap(R.id.cardFull);
        // Nothing in the shadow package manager resolves the view intent yet, so the card click
        // starts no activity.
        assertNull("no app resolves the full-test link", shadowOf(home).getNextStartedActivity());
        Intent full = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/bbhc"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "web.browser";
        browser.activityInfo.name = "web.browser.Main";
        // Once a browser is registered for exactly that intent, the start button on the same card
        // opens the link.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(full, browser);
        tap(R.id.startTestFull);
        assertEquals("https://links.example/bbhc", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
