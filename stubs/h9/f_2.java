// Stand-in (stubs/) for FirebaseDatabase: a its root URL, b its app, c its repository (made by the
// caller on first use through m9.u_2.a).
package h9;

public final class f_2 {
    public final String a;
    public final j8.d_2 b;
    public m9.n c;

    public f_2(j8.d_2 app, String url) {
        this.b = app;
        this.a = url;
    }
}
