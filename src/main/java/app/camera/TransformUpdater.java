/*
 * Recomputes the renderer's aspect ratio and transform matrix from the recorder's rotation and the
 * camera frame size. It rotates by the negated rotation about the z axis, then scales. In crop
 * mode the scale makes the frame cover the surface view; otherwise it is 1 unless the frame is
 * relatively wider than the view. Nothing happens when the renderer is null.
 */
package app.camera;

import android.opengl.Matrix;

import render.CameraRenderer;

public final class TransformUpdater implements Runnable {

    public final CameraStateListener owner;
    /**
     * These hold the camera frame width and height that CameraStateListener.onStarted passes in.
     */
    public final float viewWidth;
    public final float viewHeight;

    public TransformUpdater(CameraStateListener owner, float viewWidth, float viewHeight) {
        this.owner = owner;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    @Override
    public final void run() {
        VideoRecorder recorder = owner.owner;
        CameraRenderer renderer = recorder.renderer;
        if (renderer != null) {
            renderer.rotation = recorder.rotation;
            // For a 1920x1080 frame, a rotation of 90 or 270 gives 1920/1080 ≈ 1.78, and any other
            // rotation gives 0.5625.
            if (renderer.rotation == 90 || renderer.rotation == 270) {
                renderer.aspectRatio = (float) renderer.frameSize.width / renderer.frameSize.height;
            } else {
                renderer.aspectRatio = (float) renderer.frameSize.height / renderer.frameSize.width;
            }
            Matrix.setIdentityM(renderer.transformMatrix, 0);
            Matrix.rotateM(renderer.transformMatrix, 0, -renderer.rotation, 0.0F, 0.0F, 1.0F);
            if (recorder.cropToFill) {
                // Scale up until the frame covers the whole view.
                float scale;
                // A square 1080x1080 surface with a 1920x1080 frame gives max(1.78, 0.56) = 1.78.
                // A 1080 wide by 2340 high surface gives max(2340/1920, 1080/1080) ≈ 1.22.
                if (renderer.surfaceView.getMeasuredWidth() == renderer.surfaceView.getMeasuredHeight()) {
                    scale = Math.max(viewWidth / viewHeight, viewHeight / viewWidth);
                } else {
                    scale = Math.max(renderer.surfaceView.getMeasuredHeight() / viewWidth,
                            renderer.surfaceView.getMeasuredWidth() / viewHeight);
                }
                Matrix.scaleM(renderer.transformMatrix, 0, scale, scale, 1.0F);
            } else {
                float viewRatio = (float) renderer.surfaceView.getMeasuredHeight()
                        / renderer.surfaceView.getMeasuredWidth();
                float frameRatio = viewWidth / viewHeight;
                // A 1080 wide by 2340 high surface has ratio 2.17, at least 1.78 for a 1920x1080
                // frame, so the scale is 1. A square surface has ratio 1, giving a scale of 1.78.
                if (viewRatio >= frameRatio) {
                    Matrix.scaleM(renderer.transformMatrix, 0, 1.0F, 1.0F, 1.0F);
                } else {
                    float scale = frameRatio / viewRatio;
                    Matrix.scaleM(renderer.transformMatrix, 0, scale, scale, 1.0F);
                }
            }
        }
    }
}
