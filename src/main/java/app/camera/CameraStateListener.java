package app.camera;

public final class CameraStateListener implements CameraController.Listener {

    public final VideoRecorder owner;

    public CameraStateListener(VideoRecorder owner) {
        this.owner = owner;
    }
}
