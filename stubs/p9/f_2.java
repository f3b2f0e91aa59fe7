// Stand-in (stubs/) for the Realtime Database's parsed URL: a the root URL (scheme and host), b the
// path after it.
package p9;

public final class f_2 {
    public final String a;
    public final m9.i_2 b;

    public f_2(String root, m9.i_2 path) {
        this.a = root;
        this.b = path;
    }
}
