// Stand-in (stubs/) for the recorder library's lens facing codes: 1 front, 2 back, mapped to
// camera2's CameraCharacteristics.LENS_FACING values.
package lens;

import android.hardware.camera2.CameraCharacteristics;

public final class Facing {
    public static final int FRONT = 1;
    public static final int BACK = 2;

    private Facing() {
    }

    public static int toLensFacing(int facing) {
        return facing == FRONT ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
    }
}
