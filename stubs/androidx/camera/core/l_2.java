// Stand-in (stubs/) for CameraX's image proxy: a frame made of planes.
package androidx.camera.core;

public interface l_2 {

    /** One plane of a frame. */
    interface a_2 {
    }
}
