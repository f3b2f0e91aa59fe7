/*
 * When the camera starts, records its id and frame size on the VideoRecorder, then posts a
 * TransformUpdater to the view to recompute the preview transform.
 */
package app.camera;

import render.CameraRenderer;

public final class CameraStateListener implements CameraController.Listener {

    public final VideoRecorder owner;

    public CameraStateListener(VideoRecorder owner) {
        this.owner = owner;
    }

    @Override
    public final void onStarted(String cameraId, int width, int height) {
        owner.cameraId = cameraId;
        owner.renderer.frameSize = new CameraRenderer.Size(width, height);
        owner.view.post(new TransformUpdater(this, width, height));
    }
}
