/*
 * Countdown timer with a one-second tick whose effect comes at the end. When millisInFuture has
 * elapsed, onFinish passes the container, activity and lifecycle to the manager's onTimeout. The
 * ticks only read the lifecycle state and change nothing.
 */
package ads;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

public final class LifecycleCountdownTimer extends CountDownTimer {
    public final Lifecycle lifecycleOwner;

    public final FrameLayout container;

    public final Activity activity;

    public LifecycleCountdownTimer(Lifecycle lifecycleOwner, FrameLayout container, Activity activity, long millisInFuture) {
        // The tick interval is fixed at 1000 ms, so millisInFuture sets only when onFinish fires.
        super(millisInFuture, 1000L);
        this.lifecycleOwner = lifecycleOwner;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (lifecycleOwner.getCurrentState() != Lifecycle.State.RESUMED) {
            lifecycleOwner.getCurrentState();
        }

    }

    @Override
    public final void onFinish() {
        AdHolder.manager.onTimeout(container, activity, lifecycleOwner);
    }
}
