package app.camera;

import render.CameraRenderer;

/**
 * Renderer callback bound to a single VideoRecorder.
 */
public final class SurfaceListener implements CameraRenderer.Callback {

    public final VideoRecorder owner;

    public SurfaceListener(VideoRecorder owner) {
        this.owner = owner;
    }
}
