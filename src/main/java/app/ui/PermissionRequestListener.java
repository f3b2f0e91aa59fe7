/*
 * Dialog button handler that asks, through PermissionHelper, for camera and audio recording
 * permissions on behalf of the stored activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.norravo.individualbatterytests.MainActivity;

import compat.PermissionHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public PermissionRequestListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Request code 1 identifies this request in the permission result delivered back to the
        // activity.
        PermissionHelper.requestPermissions(activity, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, 1);
    }
}
