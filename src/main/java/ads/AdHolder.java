package ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.HashMap;
import java.util.List;

/**
 * Static state the ad classes read and write, and the manager they call.
 */
public final class AdHolder {
    public static final AdHolder INSTANCE = new AdHolder();

    public static final AdManager manager = new AdManager();

    // The preloaded interstitial that handleBackOnTest shows
    public static s5.a_2 interstitialAd;

    public static int showCount;

    // Donations counted from the purchases; any donation skips the ad screens
    public static int donateCount;

    // One native ad refresh timer per activity
    public static final HashMap<Activity, CountDownTimer> timers = new HashMap<>();

    public static long intervalSeconds = 30;

    public static String nativeAdId = "native";

    // While the start interstitial is awaited; splashTimer ends the wait
    public static boolean isSplashWaiting;

    public static CountDownTimer splashTimer;

    public static boolean isWaiting;

    public static CountDownTimer timeoutTimer;

    public final void loadInterstitials(Activity activity, List<Integer> adIds) {
        manager.loadInterstitial(activity, adIds);
    }

    public static final class AdManager {

        /**
         * Logs event, or, when event is null, the failure of failedTag with its error, to analytics.
         */
        public final void logEvent(String event, String failedTag, String error, Activity activity) {
            Bundle params = new Bundle();
            if (event == null) {
                event = failedTag + "_fail";
                params.putString("error", error);
            }
            FirebaseAnalytics.getInstance(activity).logEvent(event, params);
        }

        public final void startIntent(Activity activity, Intent intent) {
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        }

        public final void showView(FrameLayout container) {
            container.setVisibility(View.VISIBLE);
        }

        public final void applyLayout(FrameLayout container, Activity activity, int layoutId) {
            container.removeAllViews();
            activity.getLayoutInflater().inflate(layoutId, container, true);
            showView(container);
        }

        // Loads the interstitials of adIds in order until one loads; a donor gets none
        public final void loadInterstitial(Activity activity, List<Integer> adIds) {
            if (donateCount != 0) {
                return;
            }
            showNextInterstitial(activity, -1, adIds);
        }

        public final void showNextInterstitial(Activity activity, int index, List<Integer> adIds) {
            int next = index + 1;
            if (next < adIds.size()) {
                activity.runOnUiThread(new AdLoadRunnable(activity, activity.getString(adIds.get(next)), "INTERS_" + next, next, adIds));
            }
        }

        // Ends a flow that waited for an ad
        public final void finishFlow(Activity activity, DismissCallback callback, Trace trace) {
            isWaiting = false;
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
            callback.onDismissed();
        }

        // Loads a native ad into container and restarts the activity's refresh timer; a donor gets none
        public final void loadNativeAd(FrameLayout container, Activity activity, Lifecycle lifecycle) {
            if (donateCount != 0) {
                container.setVisibility(View.GONE);
                return;
            }
            a5.f_2 loader = new a5.f_2(nativeAdId, new UiThreadAdCallback(activity, "NATIVE_load", container), new NativeAdListener("NATIVE", activity, null, container));
            loader.a(new a5.e_2(new a5.e_2.a_2()));
            CountDownTimer timer = timers.get(activity);
            if (timer != null) {
                timer.cancel();
                timer.start();
            }
        }

        // A fresh ad while the screen is resumed; otherwise wait another interval, until destroyed
        public final void onTimeout(FrameLayout container, Activity activity, Lifecycle lifecycle) {
            Lifecycle.State state = lifecycle.getCurrentState();
            if (state == Lifecycle.State.RESUMED) {
                loadNativeAd(container, activity, lifecycle);
            } else if (state != Lifecycle.State.DESTROYED) {
                timers.get(activity).start();
            } else {
                timers.remove(activity);
            }
        }

        public interface DismissCallback {
            void onDismissed();
        }

        public interface SplashListener {
            void onFinished();
        }

        // One start interstitial unit: its ad id (a string resource) and its type for the logs
        public static class SplashConfig {
            public final int adId;

            public final String adType;

            public SplashConfig(int adId, String adType) {
                this.adId = adId;
                this.adType = adType;
            }
        }
    }
}
