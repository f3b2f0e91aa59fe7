// Stand-in (stubs/) for the Realtime Database's repository manager: a(app, url, database) makes the
// database's repository.
package m9;

public final class u_2 {
    public static n a(j8.d_2 app, String url, h9.f_2 database) {
        return new n(url);
    }
}
