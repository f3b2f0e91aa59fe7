/*
 * Counts down ten seconds in one-second ticks while a test runs on a charger. Each tick either
 * cancels the countdown with a "Test Started Again" toast, once charging has stopped, or shows the
 * seconds left. Reaching the end finishes the given activity.
 */
package com.norravo.individualbatterytests.tests;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import app.ui.CommonUtils;

public final class ChargerWatchTimer extends CountDownTimer {
    public final Context context;
    public final Activity activity;

    @Override
    public void onTick(long millisUntilFinished) {
        CommonUtils utils = CommonUtils.INSTANCE;
        if (!utils.isCharging(context)) {
            cancel();
            utils.showToast(activity, "Test Started Again");
            return;
        }
        utils.showToast(activity, "Disconnect charger or Ending test in " + millisUntilFinished / 1000 + " Second");
    }

    @Override
    public void onFinish() {
        activity.finish();
    }

    public ChargerWatchTimer(Context context, Activity activity) {
        super(10000L, 1000L);
        this.context = context;
        this.activity = activity;
    }
}
