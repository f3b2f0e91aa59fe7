/*
 * Dialog button handler that shows a "Test Cancelled" toast on the stored activity; the dialog and
 * button index passed in are ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.norravo.individualbatterytests.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Throws if the activity captured at construction is null, before any toast is attempted.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CommonUtils.INSTANCE.showToast(activity, "Test Cancelled");
    }
}
