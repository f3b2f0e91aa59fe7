// Stand-in (stubs/) for the Firebase tasks API's Tasks helper: c(executor, callable) runs the
// callable on the executor and returns a task for its result.
package v6;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class l_2 {
    public static <T> z_2<T> c(Executor executor, Callable<T> callable) {
        j_2<T> source = new j_2<>();
        executor.execute(() -> {
            T result;
            try {
                result = callable.call();
            } catch (Exception e) {
                source.c(e);
                return;
            }
            source.b(result);
        });
        return source.a;
    }
}
