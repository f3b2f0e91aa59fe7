// Stand-in (stubs/) for the recorder library's GL camera renderer. There is no GL on this host: it
// draws nothing and is not set on the view; it keeps the camera's SurfaceTexture and the transform
// figures, and reports the surface to its Callback once the view is attached.
package render;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

public final class CameraRenderer {

    public interface Callback {
        void onSurfaceCreated(SurfaceTexture surfaceTexture);
    }

    public static final class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public final GLSurfaceView surfaceView;
    public final int textureId;
    public final SurfaceTexture surfaceTexture;
    public final float[] transformMatrix = new float[16];
    public Size frameSize;
    public int rotation;
    public float aspectRatio;

    public CameraRenderer(GLSurfaceView surfaceView, Callback callback) {
        this.surfaceView = surfaceView;
        this.textureId = 1;
        this.surfaceTexture = new SurfaceTexture(textureId);
        surfaceView.post(() -> callback.onSurfaceCreated(surfaceTexture));
    }

    public void release() {
        surfaceTexture.release();
    }
}
