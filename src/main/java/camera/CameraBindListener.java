package camera;

import android.util.Log;

import androidx.camera.core.Preview;
import androidx.camera.lifecycle.e_2;
import androidx.camera.view.PreviewView;

import com.norravo.individualbatterytests.tests.D;

import x.p_2;

/**
 * Runs on the main executor once the camera provider is ready: binds a preview to the PreviewView
 * and an image capture to the activity, then starts the capture loop.
 */
public final class CameraBindListener implements Runnable {

    public final i8.a_2 cameraProviderFuture;
    public final D activity;
    public final p_2 cameraSelector;
    public final PreviewView previewView;
    /** The same view again, passed as the preview's surface provider; the preview keeps previewView. */
    public final PreviewView surfaceView;

    public CameraBindListener(i8.a_2 cameraProviderFuture, D activity, p_2 cameraSelector, PreviewView previewView, PreviewView surfaceView) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.activity = activity;
        this.cameraSelector = cameraSelector;
        this.previewView = previewView;
        this.surfaceView = surfaceView;
    }

    @Override
    public final void run() {
        try {
            e_2 provider = (e_2) cameraProviderFuture.get();
            Preview preview = new Preview(previewView);
            androidx.camera.core.h_2 imageCapture = new androidx.camera.core.h_2();
            provider.bindToLifecycle(activity, cameraSelector, preview, imageCapture);
            activity.imageCapture = imageCapture;
            activity.takePicture();
        } catch (Exception e) {
            Log.d("texts", "bindCamera: " + e.getLocalizedMessage());
        }
    }
}
