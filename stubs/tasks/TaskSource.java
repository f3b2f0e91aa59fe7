// Stand-in (stubs/) for the Play review library's task source: owns the task another part completes.
package tasks;

public final class TaskSource {
    public final Task task = new Task();
}
