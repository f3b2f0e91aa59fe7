// Stand-in (stubs/) for CameraX's image analysis use case: only its analyzer interface is used.
package androidx.camera.core;

public final class e_2 {

    /** Analyzer: b gets each frame (and must close it). */
    public interface a_2 {
        void b(l_2 image);

        void a();
    }
}
