// Stand-in (stubs/) for the executor type the Play review library's task listeners run on.
package tasks;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
