/*
 * Keeps owner.started true between ON_START and ON_STOP. Any other lifecycle event leaves the flag
 * as it was.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StartStopObserver implements LifecycleEventObserver {

    public final LifecycleCamera owner;

    public StartStopObserver(LifecycleCamera owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        LifecycleCamera this$0 = owner;
        if (event == Lifecycle.Event.ON_START) {
            this$0.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this$0.started = false;
        }
    }
}
