package ads;

import android.app.Activity;
import android.os.CountDownTimer;

import com.google.firebase.perf.metrics.Trace;

import java.util.List;

/**
 * Ad start-up: initialize, then the start interstitial tried over its units in order.
 */
public final class AdManager {

    public static final class Companion {

        /**
         * There is no ad settings server here, so start-up takes the failure path at once.
         */
        public static void initialize(Activity activity, AdFailureCallback onFailure, Trace trace) {
            onFailure.loadInterstitial();
        }

        /**
         * Shows the first of units[index..] that loads while the splash waits, then calls
         * openMainActivity once: after the ad, after the last unit fails, or when the splash timer
         * ends. A recorded donation skips the ad.
         */
        public static void showInterstitial(Activity activity, List<AdUnitConfig> units, AdCompletionCallback callback, Trace trace, int index) {
            if (AdHolder.donateCount != 0) {
                callback.openMainActivity();
                return;
            }
            if (index == 0) {
                AdHolder.isSplashWaiting = true;
                AdHolder.splashTimer = new CountDownTimer(8000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (AdHolder.isSplashWaiting) {
                            AdHolder.isSplashWaiting = false;
                            callback.openMainActivity();
                        }
                    }
                }.start();
            }
            AdUnitConfig unit = units.get(index);
            AdHolder.AdManager.SplashListener listener = new AdHolder.AdManager.SplashListener() {
                @Override
                public void onFinished() {
                    // Still waiting means this unit gave no ad: try the next one
                    if (AdHolder.isSplashWaiting && index + 1 < units.size()) {
                        showInterstitial(activity, units, callback, trace, index + 1);
                    } else {
                        AdHolder.isSplashWaiting = false;
                        AdHolder.splashTimer.cancel();
                        callback.openMainActivity();
                    }
                }
            };
            s5.a_2.b(activity, activity.getString(unit.adId), new a5.e_2(new a5.e_2.a_2()), new SplashFlowCallback(unit, activity, trace, listener));
        }

        public static void loadInterstitials(Activity activity, List<Integer> adIds) {
            AdHolder.manager.loadInterstitial(activity, adIds);
        }

        public interface AdFailureCallback {
            void loadInterstitial();
        }

        public static final class AdUnitConfig extends AdHolder.AdManager.SplashConfig {

            public AdUnitConfig(int adId, String adType) {
                super(adId, adType);
            }
        }

        public interface AdCompletionCallback {
            void openMainActivity();
        }
    }
}
