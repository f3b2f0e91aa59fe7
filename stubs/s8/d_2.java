// Stand-in (stubs/) for Firebase Crashlytics under its obfuscated name: hands on to
// reporting.CrashReporter (a() instance, b(String) log).
package s8;

import reporting.CrashReporter;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }

    public final void b(String message) {
        CrashReporter.getInstance().log(message);
    }
}
