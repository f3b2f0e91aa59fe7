// Stand-in (stubs/) for the listenable future CameraX hands out: a Future that also runs listeners once done.
package i8;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a_2<V> extends Future<V> {
    /** Runs the listener on the executor once this future is done (at once if it already is). */
    void e(Runnable listener, Executor executor);
}
