// Stand-in (stubs/) for the Play review library's task source: the task another part completes;
// the review stand-in never makes one.
package tasks;

public final class TaskSource {
    public Task task;
}
