// Stand-in (stubs/) for Firebase Crashlytics: log lines are written to Logcat on this device; no
// report is sent. s8.d_2 hands on to this class.
package reporting;

import android.util.Log;

public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("CrashReporter", message);
    }
}
