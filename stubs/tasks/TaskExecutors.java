// Stand-in (stubs/) for the Play review library's task executors: MAIN posts to the main looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutors {
    public static final TaskExecutor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);
}
