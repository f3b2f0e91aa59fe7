/*
 * When the renderer's surface texture is created, builds a CameraController for it and runs that
 * controller on a new thread named CameraThread.
 */
package app.camera;

import android.graphics.SurfaceTexture;

import render.CameraRenderer;

public final class SurfaceListener implements CameraRenderer.Callback {

    public final VideoRecorder owner;

    public SurfaceListener(VideoRecorder owner) {
        this.owner = owner;
    }

    @Override
    public final void onSurfaceCreated(SurfaceTexture surfaceTexture) {
        // Width gets the larger video dimension and height the smaller, so a 720x1280 request
        // becomes 1280x720.
        owner.controller = new CameraController(owner.cameraManager, owner.lensFacing, surfaceTexture,
                Math.max(owner.videoWidth, owner.videoHeight), Math.min(owner.videoWidth, owner.videoHeight),
                new CameraStateListener(owner));
        new Thread(owner.controller, "CameraThread").start();
    }
}
