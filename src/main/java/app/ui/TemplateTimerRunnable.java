/*
 * Loads a native ad into a template view for an activity and, the first time that activity is
 * seen, stores a lifecycle-bound countdown timer for it in the shared static AdHolder.timers map.
 */
package app.ui;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;

import ads.AdHolder;
import ads.LifecycleCountdownTimer;

import com.simpleapps.admaster.nativeTemplates.TemplateView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateTimerRunnable implements Runnable {

    public final TemplateView templateView;
    public final Activity activity;
    public final Lifecycle lifecycle;

    public TemplateTimerRunnable(TemplateView templateView, Activity activity, Lifecycle lifecycle) {
        this.templateView = templateView;
        this.activity = activity;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(templateView, "$templateView");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(lifecycle, "$lifecycle");
        AdHolder.AdManager manager = AdHolder.manager;
        HashMap<Activity, CountDownTimer> timers = AdHolder.timers;
        // One refresh timer per activity
        if (timers.get(activity) == null) {
            // The interval is scaled by 1000, so an interval of 30 gives a delay of 30000.
            long delay = AdHolder.intervalSeconds * 1000;
            // Entries are keyed by the activity object and not removed here, so later runs for the
            // same activity keep the existing timer.
            timers.put(activity, new LifecycleCountdownTimer(lifecycle, templateView, activity, delay));
        }
        // The ad is loaded on every run, whether or not a timer was just added.
        manager.loadNativeAd(templateView, activity, lifecycle);
    }
}
