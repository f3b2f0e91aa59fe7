// Stand-in (stubs/) for CameraX's camera filter: the kind of object a camera selector is built from.
package x;

public interface m_2 {
}
