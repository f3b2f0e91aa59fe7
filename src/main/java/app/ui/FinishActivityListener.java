/*
 * View click handler that finishes the activity captured at construction, whichever view was
 * clicked.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityListener implements View.OnClickListener {

    public final Activity activity;

    public FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View vw) {
        // Throws if that activity reference is null.
        Intrinsics.checkNotNullParameter(activity, "$a");
        activity.finish();
    }
}
