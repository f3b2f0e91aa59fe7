/*
 * Handles the splash ad's load result and acts only while AdHolder.isSplashWaiting is set. On
 * success it cancels the splash timer, logs INTERS_ plus the configured type and _load, clears the
 * waiting flag, tags and stops the trace, then calls d and c on the ad, giving c a SplashCallback
 * that wraps the listener. On failure it tags and stops the trace, logs the error and calls
 * listener.onFinished.
 */
package ads;

import android.app.Activity;
import android.os.CountDownTimer;

import com.google.firebase.perf.metrics.Trace;

public final class SplashFlowCallback extends s5.b_2 {
    public final AdHolder.AdManager.SplashConfig splashConfig;

    public final Activity activity;

    public final Trace trace;

    public final AdHolder.AdManager.SplashListener listener;

    public SplashFlowCallback(AdHolder.AdManager.SplashConfig splashConfig, Activity activity, Trace trace, AdHolder.AdManager.SplashListener listener) {
        this.splashConfig = splashConfig;
        this.activity = activity;
        this.trace = trace;
        this.listener = listener;
    }


    // Loaded: show the splash ad only while the splash still waits for it
    @Override
    public final void k(Object loaded) {
        s5.a_2 ad = (s5.a_2) loaded;
        if (AdHolder.isSplashWaiting) {
            CountDownTimer timer = AdHolder.splashTimer;
            if (timer != null) {
                timer.cancel();
            }

            AdHolder.manager.logEvent("INTERS_" + splashConfig.adType + "_load", null, null, activity);
            // Clearing the flag before the ad is handed on turns any later result for this
            // callback into a no-op in both branches.
            AdHolder.isSplashWaiting = false;
            Trace currentTrace = trace;
            if (currentTrace != null) {
                // The attribute value is built from the type, e.g. adType X gives SPLASH_X_LOADED;
                // the failure branch uses SPLASH_X_FAILED.
                currentTrace.putAttribute("AdType", "SPLASH_" + splashConfig.adType + "_LOADED");
            }

            currentTrace = trace;
            if (currentTrace != null) {
                currentTrace.stop();
            }

            ad.d(activity, c0.i_2.r);
            ad.c(new SplashCallback(listener));
        }

    }

    @Override
    public final void j(a5.k_2 error) {
        if (AdHolder.isSplashWaiting) {

            Trace currentTrace = trace;
            if (currentTrace != null) {
                currentTrace.putAttribute("AdType", "SPLASH_" + splashConfig.adType + "_FAILED");
            }

            currentTrace = trace;
            if (currentTrace != null) {
                currentTrace.stop();
            }

            // The error goes in the second argument slot, as in the other failure logs in this
            // package, under INTERS_ plus the type with no suffix.
            AdHolder.manager.logEvent(null, "INTERS_" + splashConfig.adType, error.b, activity);
            // The failure branch ends the splash directly, not through a SplashCallback.
            listener.onFinished();
        }

    }

}
