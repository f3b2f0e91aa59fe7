/*
 * Start button handler for the test dialog: reads the chosen test count from a spinner, refuses to
 * start unless the battery reading leaves enough margin, and otherwise dismisses the dialog and
 * opens the next screen.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import ads.AdHolder;

import com.norravo.individualbatterytests.MainActivity;
import com.norravo.individualbatterytests.TestStartAd;

import androidx.appcompat.app.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class StartTestClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Spinner testTypeSpinner;
    public final b_2 alertDialog;

    public StartTestClickListener(MainActivity activity, Spinner testTypeSpinner, b_2 alertDialog) {
        this.activity = activity;
        this.testTypeSpinner = testTypeSpinner;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View vw) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(testTypeSpinner, "$testType");
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        Intent intent = new Intent(activity, TestStartAd.class);
        // With any donation counted the user goes straight to MainActivity.currentTestClass;
        // otherwise TestStartAd opens first.
        if (AdHolder.donateCount != 0) {
            intent = new Intent(activity, MainActivity.currentTestClass);
        }
        // The spinner item's text must parse as an integer or NumberFormatException is thrown; the
        // static testCount is set even when the start is then refused.
        MainActivity.testCount = Integer.parseInt("" + testTypeSpinner.getSelectedItem());
        CommonUtils commonUtils = CommonUtils.INSTANCE;
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // Requires a margin of at least 5: a reading of 60 with count 50 leaves 10 and starts;
        // count 56 leaves 4 and shows "Please Charge More Than 61%".
        if (commonUtils.getBatteryPercent(applicationContext) - MainActivity.testCount < 5) {
            commonUtils.showToast(activity, "Please Charge More Than " + (MainActivity.testCount + 5) + "%");
            return;
        }
        alertDialog.dismiss();
        activity.startActivity(intent);
    }
}
