// Stand-in (stubs/) for AndroidX's Lifecycle under the name the code uses: the real
// androidx.lifecycle.Lifecycle (lifecycle-common) with b() for the current state as c_2.
package androidx.lifecycle;

public abstract class g_2 extends Lifecycle {

    // Same order as Lifecycle.State, so ordinals map one to one.
    public enum c_2 { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    public c_2 b() {
        return c_2.values()[getCurrentState().ordinal()];
    }
}
