// Stand-in (stubs/) for the Play review library's task completion listener.
package tasks;

public interface CompleteListener {
    void onComplete(Task task);
}
