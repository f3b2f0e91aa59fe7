// Stand-in (stubs/) for CameraX's process camera provider: one shared instance whose binding records the use cases
// against the lifecycle owner (no device is opened).
package androidx.camera.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import x.p_2;
import x.v_2;

public final class e_2 {

    public static final e_2 g = new e_2();

    /** Guards b, so that concurrent callers share one provider future. */
    public final Object a = new Object();
    public n0.b_2.d_2 b;
    /** Set when the provider future's value is mapped to this provider (c_2 case 0). */
    public v_2 cameraX;
    /** The use cases bound to each lifecycle owner, in the order given. */
    public final Map<LifecycleOwner, List<Object>> bound = new WeakHashMap<>();

    public final void bindToLifecycle(LifecycleOwner owner, p_2 cameraSelector, Object... useCases) {
        bound.put(owner, Arrays.asList(useCases));
    }
}
