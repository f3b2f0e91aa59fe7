package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button that logs the end of a test and then calls onCancel on the callback.
 */
public final class ProgressEndClickListener implements DialogInterface.OnClickListener {

    public final Bundle bundle;
    public final String testName;
    public final Activity activity;
    public final CommonUtils.DialogCallback alertResponse;

    public ProgressEndClickListener(Bundle bundle, String testName, Activity activity, CommonUtils.DialogCallback alertResponse) {
        this.bundle = bundle;
        this.testName = testName;
        this.activity = activity;
        this.alertResponse = alertResponse;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Bundle b = this.bundle;
        String s = this.testName;
        Activity activity = this.activity;
        CommonUtils.DialogCallback dialogCallback = this.alertResponse;
        Intrinsics.checkNotNullParameter(b, "$b");
        Intrinsics.checkNotNullParameter(s, "$s");
        Intrinsics.checkNotNullParameter(dialogCallback, "$alertResponse");
        // The caller's bundle is changed in place. For example, test name "Screen" stores
        // "Screen_END" under test_progress.
        b.putString("test_progress", s + "_END");
        // A null activity throws here, so nothing is logged and the callback is not called.
        Intrinsics.checkNotNull(activity);
        FirebaseAnalytics.getInstance(activity).logEvent("test_progress", b);
        dialogCallback.onCancel();
    }
}
