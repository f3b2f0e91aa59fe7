// Stand-in (stubs/) for CameraX's callback-to-future adapter: a resolver is handed the future and completes it.
package n0;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class b_2 {

    /** The resolver: completes the future it is given (complete / completeExceptionally). */
    public interface c_2 {
        void a(d_2 completer);
    }

    public static d_2 a(c_2 resolver) {
        d_2 future = new d_2();
        resolver.a(future);
        return future;
    }

    /** The future itself, built on the JDK's CompletableFuture. */
    public static class d_2<V> extends CompletableFuture<V> implements i8.a_2<V> {
        @Override
        public final void e(Runnable listener, Executor executor) {
            whenCompleteAsync((value, error) -> listener.run(), executor);
        }
    }
}
