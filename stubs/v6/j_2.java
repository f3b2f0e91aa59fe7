// Stand-in (stubs/) for the Firebase tasks API's TaskCompletionSource: field a is its task.
package v6;

public final class j_2<T> {
    public final z_2<T> a = new z_2<>();

    /** setResult */
    public void b(T result) {
        a.finish(result, null);
    }

    /** setException */
    public void c(Exception exception) {
        a.finish(null, exception);
    }
}
