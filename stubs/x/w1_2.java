// Stand-in (stubs/) for CameraX's provider-initialisation resolver: completes the provider future with the CameraX instance.
package x;

import androidx.camera.lifecycle.e_2;

public final class w1_2 implements n0.b_2.c_2 {

    public final e_2 a;
    public final v_2 b;
    public final int c;

    public w1_2(e_2 provider, v_2 cameraX, int c) {
        this.a = provider;
        this.b = cameraX;
        this.c = c;
    }

    /** Case 1 (the only one used): with no device to initialise, CameraX is ready at once. */
    @Override
    public final void a(n0.b_2.d_2 completer) {
        completer.complete(b);
    }
}
