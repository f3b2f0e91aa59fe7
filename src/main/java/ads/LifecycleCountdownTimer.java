package ads;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.FrameLayout;

/**
 * Counts down in one-second steps. When it ends, it hands container and lifecycleOwner to
 * onTimeout.
 */
public final class LifecycleCountdownTimer extends CountDownTimer {
    public final androidx.lifecycle.g_2 lifecycleOwner;

    public final FrameLayout container;

    public final Activity activity;

    public LifecycleCountdownTimer(androidx.lifecycle.g_2 lifecycleOwner, FrameLayout container, Activity activity, long millisInFuture) {
        // With a 1000 ms interval, a millisInFuture of 5000 gives about five ticks before
        // onFinish.
        super(millisInFuture, 1000L);
        this.lifecycleOwner = lifecycleOwner;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (lifecycleOwner.b() != androidx.lifecycle.g_2.c_2.RESUMED) {
            lifecycleOwner.b();
        }

    }

    @Override
    public final void onFinish() {
        AdHolder.manager.onTimeout(container, activity, lifecycleOwner);
    }
}
