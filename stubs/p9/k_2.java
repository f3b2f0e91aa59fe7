// Stand-in (stubs/) for the Realtime Database's write completion listener: completes the task of
// its task source, with the write's error if it had one.
package p9;

import v6.j_2;

public final class k_2 {
    public final j_2<Object> source;

    public k_2(j_2<Object> source) {
        this.source = source;
    }

    public void a(h9.b_2 error) {
        if (error == null) {
            source.b(null);
        } else {
            source.c(error);
        }
    }
}
