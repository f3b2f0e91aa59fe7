// Stand-in (stubs/) for CameraX's process camera provider: one shared instance whose binding opens
// no device.
package androidx.camera.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import x.p_2;
import x.v_2;

public final class e_2 {

    public static final e_2 g = new e_2();

    /** Guards b, so that concurrent callers share one provider future. */
    public final Object a = new Object();
    public n0.b_2.d_2 b;
    /** Set when the provider future's value is mapped to this provider (c_2 case 0). */
    public v_2 cameraX;

    public final void bindToLifecycle(LifecycleOwner owner, p_2 cameraSelector, Object... useCases) {
    }
}
