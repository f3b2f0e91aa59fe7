/*
 * Opening happens in callbacks. stateCallback keeps the device, sizes the SurfaceTexture's buffers
 * to previewSize, builds a TEMPLATE_RECORD request aimed at one Surface wrapping that texture, and
 * creates a session with only that surface. captureSession and requestBuilder are set only once
 * that session is configured, so both stay null until then. previewSize is read in onOpened
 * without a check, so it must already be set when the camera opens.
 */
package app.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.util.Collections;

/**
 * Camera state for one recorder. Run on its own thread, it makes that thread's CameraHandler and
 * asks it to open the camera (message 1) at the requested size; once the capture session repeats
 * its request into the SurfaceTexture, the Listener gets the camera id and preview size.
 */
public final class CameraController implements Runnable {

    public interface Listener {
        void onStarted(String cameraId, int width, int height);
    }

    public final CameraManager cameraManager;
    public final int lensFacing;
    public final SurfaceTexture surfaceTexture;
    public final int width;
    public final int height;
    public final Listener listener;
    /**
     * Null until run has prepared this thread's looper, so code on other threads must check it
     * before sending messages.
     */
    public CameraHandler handler;
    public Rect activeArraySize;
    public boolean flashSupported;
    public boolean flashOn;
    public Size previewSize;
    public CameraDevice cameraDevice;
    public CaptureRequest.Builder requestBuilder;
    public CameraCaptureSession captureSession;

    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            // The camera writes frames at the surface's buffer size, so this is set before the
            // Surface wraps the texture.
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(surfaceTexture);
            try {
                CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
                builder.addTarget(surface);
                // The session is given only this surface, and a request may target only surfaces
                // of its session.
                camera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                    @Override
                    public void onConfigured(CameraCaptureSession session) {
                        // Stored only once the session is configured, so other code finds these
                        // null until the preview actually runs.
                        captureSession = session;
                        requestBuilder = builder;
                        try {
                            // Without a capture callback the request just repeats. An access error
                            // here is only printed, and the listener below is still called.
                            session.setRepeatingRequest(builder.build(), null, null);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                        listener.onStarted(camera.getId(), previewSize.getWidth(), previewSize.getHeight());
                    }

                    @Override
                    public void onConfigureFailed(CameraCaptureSession session) {
                        // A failed configuration only logs, so the listener is not called and no
                        // preview starts.
                        Log.d("CameraThread", "onConfigureFailed");
                    }
                }, new Handler());
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Closing releases the device for other clients; no reopen is attempted on disconnect
            // or error.
            camera.close();
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
        }
    };

    public CameraController(CameraManager cameraManager, int lensFacing, SurfaceTexture surfaceTexture,
                            int width, int height, Listener listener) {
        this.cameraManager = cameraManager;
        this.lensFacing = lensFacing;
        this.surfaceTexture = surfaceTexture;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Looper.prepare must come first, because the handler created next binds to the current
        // thread's looper.
        Looper.prepare();
        handler = new CameraHandler(this);
        // Message 1 carries width and height as arg1 and arg2. It is queued now but is handled
        // only once loop starts.
        handler.obtainMessage(1, width, height).sendToTarget();
        // loop blocks this thread while it handles messages until the looper quits, so run does
        // not return before then.
        Looper.loop();
    }
}
