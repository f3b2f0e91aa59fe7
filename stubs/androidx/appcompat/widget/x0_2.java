// Stand-in (stubs/) for the library helper that names a flash-state code (states.StateOrdinals)
// for log text; a code outside the list is named "null".
package androidx.appcompat.widget;

public final class x0_2 {
    private static final String[] NAMES = {"UNKNOWN", "NONE", "READY", "FIRED"};

    public static String c(int state) {
        return state >= 1 && state <= NAMES.length ? NAMES[state - 1] : "null";
    }
}
