// Stand-in (stubs/) for the camera library's capture result metadata: carries the flash state a
// capture reported, as a StateOrdinals code.
package capture;

public final class CaptureMetadata {
    private final int flashState;

    public CaptureMetadata(int flashState) {
        this.flashState = flashState;
    }

    public int getFlashState() {
        return flashState;
    }
}
