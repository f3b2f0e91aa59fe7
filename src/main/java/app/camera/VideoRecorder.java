package app.camera;

import android.hardware.camera2.CameraManager;
import android.opengl.GLSurfaceView;

import encoder.BaseEncoder;
import encoder.RecordingMuxer;
import render.CameraRenderer;

/**
 * Records the camera to clips: the renderer's surface opens the camera on a CameraController
 * thread (SurfaceListener), PreviewStarter and PreviewStopper run the encoders of one clip, and
 * release() closes the camera.
 */
public final class VideoRecorder {

    public final CameraCallbacks callbacks;
    public final GLSurfaceView view;
    /** A lens.Facing code. */
    public final int lensFacing;
    public final boolean muted;
    public final CameraManager cameraManager;
    public final int rotation;
    public boolean cropToFill;
    public final int videoWidth;
    public final int videoHeight;
    public final int bitRate = 2000000;
    public final int frameRate = 30;
    public final CameraRenderer renderer;
    /** Id of the open camera, set once its session runs. */
    public String cameraId;
    /** The listener the encoders report to (the callers name it outputPath): a prepared encoder means ready. */
    public final BaseEncoder.Listener outputPath;
    public RecordingMuxer pipeline;
    public CameraController controller;
    public boolean isRecording;

    public VideoRecorder(CameraCallbacks callbacks, GLSurfaceView view, int lensFacing, boolean muted,
                         CameraManager cameraManager, boolean isLandscape, int rotation) {
        this.callbacks = callbacks;
        this.outputPath = encoder -> {
            if (callbacks != null) {
                callbacks.onReady();
            }
        };
        this.view = view;
        this.lensFacing = lensFacing;
        this.muted = muted;
        this.cameraManager = cameraManager;
        this.rotation = rotation;
        this.videoWidth = isLandscape ? 1280 : 720;
        this.videoHeight = isLandscape ? 720 : 1280;
        this.renderer = new CameraRenderer(view, new SurfaceListener(this));
    }

    public final void release() {
        CameraController cameraController = controller;
        if (cameraController != null && cameraController.handler != null) {
            cameraController.handler.sendEmptyMessage(2);
        }
        renderer.release();
        if (callbacks != null) {
            callbacks.onClosed();
        }
    }
}
