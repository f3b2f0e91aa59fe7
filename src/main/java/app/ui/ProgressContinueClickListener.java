/*
 * Dialog button handler that logs a "continue" progress event for a test to Firebase Analytics,
 * then calls the caller's DialogCallback.onConfirm.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressContinueClickListener implements DialogInterface.OnClickListener {

    public final Bundle bundle;
    public final String testName;
    public final Activity activity;
    public final CommonUtils.DialogCallback alertResponse;

    public ProgressContinueClickListener(Bundle bundle, String testName, Activity activity, CommonUtils.DialogCallback alertResponse) {
        this.bundle = bundle;
        this.testName = testName;
        this.activity = activity;
        this.alertResponse = alertResponse;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(bundle, "$b");
        Intrinsics.checkNotNullParameter(testName, "$s");
        Intrinsics.checkNotNullParameter(alertResponse, "$alertResponse");
        // For test name "Battery" this stores "Battery_CONTINUE" under test_progress in the
        // passed-in bundle itself, so that bundle object keeps the value afterwards.
        bundle.putString("test_progress", testName + "_CONTINUE");
        Intrinsics.checkNotNull(activity);
        FirebaseAnalytics.getInstance(activity).logEvent("test_progress", bundle);
        // Reached only after logging; a null activity throws at the check above, after the bundle
        // is written but before logging and this callback.
        alertResponse.onConfirm();
    }
}
