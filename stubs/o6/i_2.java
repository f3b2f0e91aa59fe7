// Stand-in (stubs/) for the billing library's logging helper under its short name; it is
// billingutil.BillingLogger (g = warn, f = verbose, h = warn with a throwable).
package o6;

import android.util.Log;

import billingutil.BillingLogger;

public final class i_2 extends BillingLogger {
    public static void g(String tag, String message) {
        warn(tag, message);
    }

    public static void f(String tag, String message) {
        Log.v(tag, message);
    }

    public static void h(String tag, String message, Throwable throwable) {
        warnWithThrowable(tag, message, throwable);
    }
}
