// Stand-in (stubs/) for CameraX's image proxy class: d() gives the frame's planes, close() hands the frame back.
package androidx.camera.core;

public class d_2 implements l_2 {

    public final l_2.a_2[] planes;

    public d_2(l_2.a_2[] planes) {
        this.planes = planes;
    }

    public final l_2.a_2[] d() {
        return planes;
    }

    public final void close() {
    }
}
