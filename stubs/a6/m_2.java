// Stand-in (stubs/) for the SDK's Preconditions: i(object, message) refuses null, handed on to
// java.util.Objects.
package a6;

import java.util.Objects;

public final class m_2 {
    public static <T> T i(T reference, String message) {
        return Objects.requireNonNull(reference, message);
    }
}
