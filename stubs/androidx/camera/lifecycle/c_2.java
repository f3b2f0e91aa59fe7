// Stand-in (stubs/) for a merged CameraX lambda class used twice: case 0 (D) maps the CameraX instance to the
// process camera provider; case 2 is MainActivity's remote-config completion listener.
package androidx.camera.lifecycle;

import android.util.Log;

import java.util.function.Function;

import listeners.CompleteListener;

import v6.z_2;

import x.v_2;

public final class c_2 implements Function<Object, Object>, CompleteListener {

    public final Object a;
    public final int b;

    public c_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object apply(Object cameraX) {
        switch (b) {
            case 0:
                e_2 provider = e_2.g;
                provider.cameraX = (v_2) cameraX;
                return provider;
            default:
                throw new UnsupportedOperationException("case " + b);
        }
    }

    // Case 2: the remote-config fetch started in MainActivity.onResume has finished.
    @Override
    public final void onComplete(z_2<?> task) {
        Log.d("BatteryTests", "Remote config fetch complete");
    }
}
