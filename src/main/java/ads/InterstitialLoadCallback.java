/*
 * Handles the load result in the full-screen ad flow, and acts only while AdHolder.isWaiting is
 * set. On success it stops the trace, calls d(activity) on the ad, cancels the shared timeout
 * timer and hands c() a FullScreenAdCallback with the same callback and trace. On failure it logs
 * FAIL and calls finishFlow.
 */
package ads;

import android.app.Activity;
import android.os.CountDownTimer;

import com.google.firebase.perf.metrics.Trace;

public final class InterstitialLoadCallback extends c5.a_2.a_3 {
    public final Activity activity;

    public final Trace trace;

    public final AdHolder.AdManager.DismissCallback callback;

    public InterstitialLoadCallback(Activity activity, Trace trace, AdHolder.AdManager.DismissCallback callback) {
        this.activity = activity;
        this.trace = trace;
        this.callback = callback;
    }

    // Loaded: show the ad only while the flow still waits for it
    @Override
    public final void k(Object loaded) {
        c5.a_2 ad = (c5.a_2) loaded;
        // LOAD is logged even when the flow no longer waits, so late results still appear in the
        // logs.
        AdHolder.manager.logEvent("LOAD", null, null, activity);
        if (AdHolder.isWaiting) {
            Trace currentTrace = trace;
            if (currentTrace != null) {
                currentTrace.stop();
            }

            ad.d(activity);
            // Cancelling here keeps the timeout from firing after the ad arrived; a null timer is
            // skipped.
            CountDownTimer timer = AdHolder.timeoutTimer;
            if (timer != null) {
                timer.cancel();
            }

            ad.c(new FullScreenAdCallback(activity, callback, trace));

        }
    }

    @Override
    public final void j(a5.k_2 error) {
        AdHolder.AdManager manager = AdHolder.manager;
        // Once the flow has stopped waiting, a failure is dropped without logging and the flow is
        // not finished again here.
        if (AdHolder.isWaiting) {
            manager.logEvent(null, "FAIL", error.b, activity);
            manager.finishFlow(activity, callback, trace);
        }

    }
}
