// Stand-in (stubs/) for Firebase Crashlytics: log lines are kept on this device (an in-memory list
// that tests can read, also written to Logcat); no report is sent. s8.d_2 hands on to this class.
package reporting;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    /** Every logged line, oldest first. */
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        logs.add(message);
        Log.d("CrashReporter", message);
    }
}
