/*
 * Receives camera and recording lifecycle events, one no-argument method per outcome.
 */
package app.camera;

public interface CameraCallbacks {

    void onError();
    void onReady();
    void onClosed();
    void onStopped();
    void onSuccess();
}
