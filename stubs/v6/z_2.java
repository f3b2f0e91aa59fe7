// Stand-in (stubs/) for the Firebase tasks API's Task: completes once with a result or an
// exception (through v6.j_2). Listeners added before completion run on the completing thread,
// listeners added after it run at once on the caller's thread.
package v6;

import java.util.ArrayList;
import java.util.List;

import listeners.CompleteListener;
import listeners.FailureListener;
import listeners.SuccessListener;

public final class z_2<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** onSuccess */
    public z_2<T> c(SuccessListener listener) {
        return add(() -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
    }

    /** onFailure */
    public z_2<T> f(FailureListener listener) {
        return add(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    /** onComplete */
    public z_2<T> b(CompleteListener listener) {
        return add(() -> listener.onComplete(this));
    }

    private z_2<T> add(Runnable call) {
        synchronized (this) {
            if (!complete) {
                pending.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    void finish(T result, Exception exception) {
        List<Runnable> calls;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            calls = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }
}
