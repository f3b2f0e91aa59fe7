// Stand-in (stubs/) for the camera library's flash-state codes and their switch ordinals: codes
// run from 1 (UNKNOWN) to 4 (FIRED), and a code's ordinal is its place counted from 0.
package states;

public final class StateOrdinals {
    public static final int UNKNOWN = 1;
    public static final int NONE = 2;
    public static final int READY = 3;
    public static final int FIRED = 4;

    private StateOrdinals() {
    }

    public static int ordinal(int state) {
        return state - 1;
    }
}
