// Stand-in (stubs/) for the billing library's logging helper: warnings go to Logcat, and the
// response code and debug message are read from a service answer bundle. o6.i_2 is this class.
package billingutil;

import android.os.Bundle;
import android.util.Log;

public class BillingLogger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnWithThrowable(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    /** RESPONSE_CODE of the bundle; a missing bundle or code is an error (6). */
    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            warn(tag, "Unexpected null bundle received!");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
