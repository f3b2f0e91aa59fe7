// Stand-in (stubs/) for the direct executor: runs each task at once on the calling thread.
package z7;

import java.util.concurrent.Executor;

public final class v0_2 {

    public static Executor f() {
        return Runnable::run;
    }
}
