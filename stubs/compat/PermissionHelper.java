// Stand-in (stubs/) for AndroidX's ActivityCompat permission request, handed on to the framework.
package compat;

import android.app.Activity;

public final class PermissionHelper {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
