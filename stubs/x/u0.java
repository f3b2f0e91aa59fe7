// Stand-in (stubs/) for CameraX's image capture exception, handed to the capture callback's error method.
package x;

public final class u0 extends Exception {

    public u0(String message, Throwable cause) {
        super(message, cause);
    }
}
