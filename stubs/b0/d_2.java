// Stand-in (stubs/) for CameraX's chained future: the future a transform (b0.f_2.i) returns, e(...) adds a listener.
package b0;

public class d_2<V> extends n0.b_2.d_2<V> {
}
