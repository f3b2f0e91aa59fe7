/*
 * Callback for the full-screen ad that InterstitialLoadCallback passes it to. a() hands control
 * back through the dismiss callback, c() logs SHOWN, and b() logs SHOW_FAIL with the error's b
 * value before ending the flow with finishFlow.
 */
package ads;

import android.app.Activity;

import com.google.firebase.perf.metrics.Trace;

public final class FullScreenAdCallback extends a5.j_2 {
    public final Activity activity;

    /**
     * The callback InterstitialLoadCallback received, passed along so both paths end at the same
     * caller.
     */
    public final AdHolder.AdManager.DismissCallback callback;

    public final Trace trace;

    public FullScreenAdCallback(Activity activity, AdHolder.AdManager.DismissCallback callback, Trace trace) {
        this.activity = activity;
        this.callback = callback;
        this.trace = trace;
    }

    @Override
    public final void a() {
        callback.onDismissed();
    }

    @Override
    public final void c() {
        AdHolder.manager.logEvent("SHOWN", null, null, activity);
    }

    // Showing failed: log it and end the flow
    @Override
    public final void b(a5.a_2 adError) {
        AdHolder.AdManager manager = AdHolder.manager;

        manager.logEvent(null, "SHOW_FAIL", adError.b, activity);

        manager.finishFlow(activity, callback, trace);
    }
}
