package app.lifecycle;

/**
 * A camera bound to a lifecycle. StartStopObserver sets started on ON_START and clears it on ON_STOP.
 */
public final class LifecycleCamera {

    public boolean started;
}
