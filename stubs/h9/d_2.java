// Stand-in (stubs/) for the Firebase Realtime Database's DatabaseReference: a repository and a
// path in it.
package h9;

public final class d_2 {
    public final m9.n a;
    public final m9.i_2 b;

    public d_2(m9.n repo, m9.i_2 path) {
        this.a = repo;
        this.b = path;
    }
}
