// Stand-in (stubs/) for CameraX's future utilities: i(...) maps a future's value through a function.
package b0;

import java.util.concurrent.Executor;
import java.util.function.Function;

public final class f_2 {

    /** A future that completes with function(input's value), applied on the executor once input is done. */
    public static <I, O> d_2<O> i(i8.a_2<I> input, Function<? super I, ? extends O> function, Executor executor) {
        d_2<O> output = new d_2<>();
        input.e(() -> {
            try {
                output.complete(function.apply(input.get()));
            } catch (Exception e) {
                output.completeExceptionally(e);
            }
        }, executor);
        return output;
    }
}
