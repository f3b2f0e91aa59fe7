// Stand-in (stubs/) for the Play review library's task: completes once with a result and then runs
// its listeners. Tasks here come from no store and never fail.
package tasks;

import java.util.ArrayList;
import java.util.List;

import listeners.FailureListener;
import listeners.SuccessListener;

public class Task {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;

    public boolean isSuccessful() {
        synchronized (waiting) {
            return complete;
        }
    }

    public Object getResult() {
        synchronized (waiting) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            return result;
        }
    }

    public void setResult(Object value) {
        List<Runnable> run;
        synchronized (waiting) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            result = value;
            complete = true;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable listener : run) {
            listener.run();
        }
    }

    /** Runs the listener now if the task is complete, else when it completes. */
    private void whenComplete(Runnable listener) {
        synchronized (waiting) {
            if (!complete) {
                waiting.add(listener);
                return;
            }
        }
        listener.run();
    }

    public Task addOnCompleteListener(CompleteListener listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    public Task addOnSuccessListener(TaskExecutor executor, SuccessListener listener) {
        whenComplete(() -> executor.execute(() -> listener.onSuccess(result)));
        return this;
    }

    /** These tasks never fail, so the failure listener is never run. */
    public Task addOnFailureListener(TaskExecutor executor, FailureListener listener) {
        return this;
    }
}
