/*
 * Runs the CPU battery test. It records the start time and battery level and sets an end level a
 * fixed number of percent lower. Unless the device is charging, it starts six ProgressRunnable
 * threads on text rows. On each battery-changed broadcast a receiver recomputes elapsed time,
 * consumption and the time-to-end estimate, and TestResultHelper refreshes the level and
 * temperature views. Once the level reaches the end level, the helper saves the figures to a new
 * preferences file and replaces this screen with the result screen. A clock or time-zone change
 * ends the test, as does a charger still connected when a ChargerWatchTimer countdown runs out.
 */
package com.norravo.individualbatterytests.tests;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.l_2;

import com.simpleapps.admaster.nativeTemplates.TemplateView;
import com.norravo.individualbatterytests.MainActivity;
import com.norravo.individualbatterytests.R;
import com.norravo.individualbatterytests.result;

import e.h_2;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicIntegerArray;

import app.ui.CommonUtils;

import app.threadprogress.ProgressRunnable;

import kotlin.text.StringsKt;

public final class A extends h_2 {
    /**
     * One-element array holding the level read in onCreate; the same array instance is handed to
     * all six ProgressRunnable threads.
     */
    public float[] batteryPercent;
    public TextView firstRowTv;
    public TextView secondRowTv;
    public TextView thirdRowTv;
    public TextView fourthRowTv;
    public TextView fifthRowTv;
    public TextView sixthRowTv;
    public Thread updateThread;
    public long startTime;
    public long startBattery;
    public long lastUpdateTime;
    public long referenceLevel;
    /**
     * Level in percent at or below which the test ends: startBattery minus MainActivity.testCount.
     */
    public long endLevel;
    public TextView levelInfoView;
    public TextView tempView;
    /**
     * Shared helper with no state; every method takes the views, context and activity it needs as
     * arguments.
     */
    public static final TestResultHelper helper = new TestResultHelper();
    /**
     * Elapsed time is measured with System.currentTimeMillis, so a time or time-zone change would
     * distort it. This receiver therefore shows a toast and finishes the test instead.
     */
    public final BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals("android.intent.action.TIME_SET") || action.equals("android.intent.action.TIMEZONE_CHANGED")) {
                    CommonUtils.INSTANCE.showToast(A.this, "Don't  change time");
                    A.this.finish();
                }
            }
        }
    };
    /**
     * Runs on each battery-changed broadcast, including the one delivered right after registration
     * because that broadcast is sticky. It uses two readings: currentLevel from the broadcast for
     * the end check and the estimate, and a fresh getBatteryPercent read for consumption.
     */
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommonUtils utils = CommonUtils.INSTANCE;
            int currentLevel = utils.getBatteryPercentFromIntent(intent);
            A.this.lastUpdateTime = System.currentTimeMillis();
            // Whole seconds since startTime; integer division drops the remainder.
            long timeElapsed = (A.this.lastUpdateTime - A.this.startTime) / 1000;
            long startBatteryLocal = A.this.startBattery;
            Context appContext = A.this.getApplicationContext();
            long currentConsumed = startBatteryLocal - utils.getBatteryPercent(appContext);
            // Percent still to drain before the end level; with currentLevel 78 and endLevel 75
            // this is 3.
            long percentLeft = currentLevel - A.this.endLevel;
            String[] estimate = helper.formatEstimate(timeElapsed, currentConsumed, percentLeft, A.this.endLevel);
            TextView levelView = A.this.levelInfoView;
            float levelLimit = (float) A.this.endLevel;
            TextView temperatureView = A.this.tempView;
            Context displayContext = A.this.getApplicationContext();
            helper.updateDisplay(currentLevel, estimate, levelView, levelLimit, temperatureView, displayContext, A.this);
            // The test ends at or below endLevel, not only on an exact match, so a drop of several
            // percent in one broadcast still ends it.
            if (currentLevel <= A.this.endLevel) {
                A.this.lastUpdateTime = System.currentTimeMillis();
                double elapsed = (double) timeElapsed;
                double consumed = (double) currentConsumed;
                // Example: 600 s elapsed and 5% consumed give 0.5% per minute and a full discharge
                // time of 100*600/5 = 12000 s. With divisor[0] at its initial 1, the score is
                // 600/1*600 = 360000. With 0 consumed these doubles become Infinity or NaN rather
                // than throwing.
                double drainPerMinute = 60.0 * consumed / elapsed;
                double fullDischargeTime = 100.0 * elapsed / consumed;
                double score = elapsed / (double) A.this.divisor[0] * elapsed;
                // Argument order matters. drainPerMinute lands in the parameter saved under "dpm",
                // and fullDischargeTime in the one saved under "full_dtime". The final 0 starts
                // the retry count.
                helper.saveResultAndOpen(elapsed, consumed, drainPerMinute, fullDischargeTime, score, A.this.getApplicationContext(), A.this, 0);
            }
        }
    };
    /**
     * Only element 0 is read, as the divisor in the score.
     */
    public final int[] divisor = new int[]{1};
    public final AtomicIntegerArray runCounts = new AtomicIntegerArray(6);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a);
        CommonUtils utils = CommonUtils.INSTANCE;
        Context context = getApplicationContext();
        utils.setupTitleBar(F(), "CPU Test", context, this);
        Window window = this.getWindow();
        utils.configureWindow(window, F(), "CPU Test");
        TemplateView adView = (TemplateView) this.findViewById(R.id.adView);
        l_2 lifecycle = this.u;
        utils.showNativeAd(adView, this, lifecycle);
        // startTime and startBattery must be set before the receivers are registered below, since
        // every battery broadcast reads both.
        this.startTime = System.currentTimeMillis();
        Context batteryContext = this.getApplicationContext();
        this.startBattery = utils.getBatteryPercent(batteryContext);
        this.firstRowTv = (TextView) findViewById(R.id.tv1);
        this.secondRowTv = (TextView) findViewById(R.id.tv2);
        this.thirdRowTv = (TextView) findViewById(R.id.tv3);
        this.fourthRowTv = (TextView) findViewById(R.id.tv4);
        this.fifthRowTv = (TextView) findViewById(R.id.tv5);
        this.sixthRowTv = (TextView) findViewById(R.id.tv6);
        this.tempView = (TextView) findViewById(R.id.btemp);
        this.levelInfoView = (TextView) findViewById(R.id.blevel_info);
        // Example: startBattery 80 and testCount 5 give endLevel 75.
        long testCount = MainActivity.testCount;

        this.referenceLevel = testCount;
        this.endLevel = this.startBattery - testCount;
        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction("android.intent.action.TIME_SET");
        timeFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        // A registration failure is caught and reported, so the screen stays open without the
        // broadcasts that end the test.
        try {
            this.registerReceiver(timeChangeReceiver, timeFilter);
            this.registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        } catch (Exception e) {
            s8.d_2.a().b("Crash Log - Error - " + e.getLocalizedMessage());
        }

        float[] initialPercent = new float[1];
        CommonUtils commonUtils = CommonUtils.INSTANCE;
        Context percentContext = this.getApplicationContext();
        initialPercent[0] = (float) commonUtils.getBatteryPercent(percentContext);
        this.batteryPercent = initialPercent;
        Context chargingContext = this.getApplicationContext();
        TextView row1 = this.firstRowTv;
        TextView row2 = this.secondRowTv;
        TextView row3 = this.thirdRowTv;
        TextView row4 = this.fourthRowTv;
        TextView row5 = this.fifthRowTv;
        TextView row6 = this.sixthRowTv;
        // While charging, only a toast is shown and no progress threads start. The receivers
        // registered above still run, and each broadcast then goes through updateDisplay, which
        // starts the charger countdown.
        if (commonUtils.isCharging(chargingContext)) {
            commonUtils.showToast(this, "Please Remove Charger to a benchmarking");
        } else {
            // Each thread gets the same level array, its own row and an identity from 1 to 6.
            this.startUpdateThread(this.getBatteryPercent(), row1, 1);
            this.startUpdateThread(this.getBatteryPercent(), row2, 2);
            this.startUpdateThread(this.getBatteryPercent(), row3, 3);
            this.startUpdateThread(this.getBatteryPercent(), row4, 4);
            this.startUpdateThread(this.getBatteryPercent(), row5, 5);
            this.startUpdateThread(this.getBatteryPercent(), row6, 6);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // If an unregister call throws, the steps after it in this block are skipped and only a
        // log line is written.
        try {
            this.unregisterReceiver(timeChangeReceiver);
            this.unregisterReceiver(batteryReceiver);
            Thread thread = this.updateThread;
            if (thread != null) {
                thread.interrupt();
            }
        } catch (Exception e) {
            Log.d("texts", "onDestroy: " + e.getLocalizedMessage());
        }
    }

    public final float[] getBatteryPercent() {
        return this.batteryPercent;
    }

    /**
     * Each call replaces updateThread, so after onCreate it refers to the sixth thread started,
     * and onDestroy interrupts just that one.
     */
    public final void startUpdateThread(final float[] batteryPct, final TextView tv, final int identity) {
        updateThread = new Thread(new ProgressRunnable(this, batteryPct, tv, identity));
        updateThread.start();
    }

    @Override
    public final void onBackPressed() {
        // onConfirm keeps the test going with a toast. onCancel passes a FinishCallback to
        // CommonUtils.handleBackOnTest, and this screen closes when that callback's onComplete
        // runs. The back press itself never finishes the activity.
        CommonUtils.INSTANCE.showStopTestDialog(this, new CommonUtils.DialogCallback() {
            @Override
            public final void onConfirm() {
                CommonUtils.INSTANCE.showToast(A.this, "Test Continued");
            }

            @Override
            public final void onCancel() {
                A activity = A.this;
                CommonUtils.handleBackOnTest(activity, new FinishCallback(activity));
            }
        }, "INDCPUTest");
    }

    /**
     * Helpers for the battery receiver. formatEstimate turns the readings into an end-level label
     * and a readable time, updateDisplay shows them along with the temperature, and
     * saveResultAndOpen stores the result and switches screens.
     */
    public static final class TestResultHelper {
        public final String[] formatEstimate(long timeElapsedSeconds, long consumed, long percentLeft, long endLevel) {
            // Seconds per percent times percent left. Example: 600 s for 2% with 3% left gives 900
            // s, shown as "15.0 Minutes". If both elapsed time and consumption are 0, the result
            // is NaN and "Unknown" is returned; time with no consumption gives "infinity".
            float estimate = timeElapsedSeconds * 1.0F / (consumed * 1.0F) * percentLeft;
            if (Float.isInfinite(estimate)) {
                return new String[]{"" + endLevel, "infinity"};
            }
            if (!Float.isNaN(estimate)) {
                double estimateValue = estimate;
                if (Double.isNaN(estimateValue)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                // The rounded seconds are kept as a float, so labels carry a decimal: 45 gives
                // "45.0 Seconds" and 5400 gives "1.5 Hours". A negative estimate, from a level
                // already under the end level or from negative consumption, lands in the Seconds
                // branch.
                float seconds = Math.round(estimateValue);
                String estimatePrinter;
                // Exactly 60, 3600 and 86400 take the singular unit. Other values in each band are
                // divided down and get the plural, so 172800 gives "2.0 Days".
                if (seconds == 1.0F) {
                    estimatePrinter = seconds + " Second";
                } else if (seconds < 60.0F) {
                    estimatePrinter = seconds + " Seconds";
                } else if (seconds == 60.0F) {
                    estimatePrinter = seconds / 60 + " Minute";
                } else if (seconds < 3600.0F) {
                    estimatePrinter = seconds / 60 + " Minutes";
                } else if (seconds == 3600.0F) {
                    estimatePrinter = seconds / 60 / 60 + " Hour";
                } else if (seconds < 86400.0F) {
                    estimatePrinter = seconds / 60 / 60 + " Hours";
                } else if (seconds == 86400.0F) {
                    estimatePrinter = seconds / 60 / 60 / 24 + " Day";
                } else {
                    estimatePrinter = seconds / 60 / 60 / 24 + " Days";
                }
                return new String[]{"" + endLevel, estimatePrinter};
            }
            // NaN also arises when consumption is 0 and percentLeft is 0, since Infinity times 0
            // is NaN.
            return new String[]{"" + endLevel, "Unknown"};
        }

        /**
         * Does nothing if either view is null. Otherwise it writes the level lines, appends the
         * end message, colors and fills the temperature view, and starts a ChargerWatchTimer when
         * charging.
         */
        public final void updateDisplay(int currentLevel, String[] estimate, TextView levelInfoView, float levelLimit, TextView tempView, Context context, Activity activity) {
            if (levelInfoView == null || tempView == null) {
                return;
            }

            // levelLimit is a float, so the end level prints as, for example, "75.0%".
            String levelText = String.format("Battery Level = %s%%\nEnd Level = %s%%.", currentLevel, levelLimit);
            levelInfoView.setText(levelText);

            String endText = "Test Will end on " + estimate[0] + "%";
            // The time part is appended only if the estimate is not "infinity" and contains
            // neither "nan" nor "0.0". "Unknown" passes these checks and is appended, while "0.0
            // Seconds" is dropped.
            if (!estimate[1].equals("infinity")) {
                String lowerEstimate = estimate[1].toLowerCase();
                if (!StringsKt.contains(lowerEstimate, "nan", false) && !StringsKt.contains(estimate[1], "0.0", false)) {
                    endText = endText + " after " + estimate[1];
                }
            }
            levelInfoView.append(StringsKt.trimIndent(endText));

            CommonUtils utils = CommonUtils.INSTANCE;
            // Registering a null receiver returns the last sticky battery broadcast without
            // subscribing. Its temperature extra is in tenths of a degree Celsius, so 352 becomes
            // 35 after the truncating cast.
            Intent batteryStatus = context.registerReceiver((BroadcastReceiver) null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            int temperature = 0;
            if (batteryStatus != null) {
                temperature = (int) ((float) batteryStatus.getIntExtra("temperature", 0) / 10);
            }

            // Bands: below 33, 33 to 37, 38 to 39, 40 to 44, and 45 or more each get their own
            // color. With no sticky intent the value stays 0 and takes the first band.
            if (temperature < 33)
                tempView.setTextColor(y0.a_2.b(context, R.color.a));
            else if (temperature < 38)
                tempView.setTextColor(y0.a_2.b(context, R.color.d));
            else if (temperature < 40)
                tempView.setTextColor(y0.a_2.b(context, R.color.f));
            else if (temperature < 45)
                tempView.setTextColor(y0.a_2.b(context, R.color.j));
            else
                tempView.setTextColor(y0.a_2.b(context, R.color.m));

            tempView.setPadding(15, 15, 15, 15);
            String tempText = String.format(Locale.ENGLISH, "%d C", temperature);
            tempView.setText(tempText);

            levelInfoView.setTextColor(Color.BLACK);
            levelInfoView.setPadding(10, 10, 10, 10);
            levelInfoView.setBackground(y0.a_2.b_2.b(context, R.drawable.button_bg));
            // A new timer is started on every call made while charging. Each one ends the activity
            // after ten seconds unless the charger is removed first.
            if (utils.isCharging(context)) {
                (new ChargerWatchTimer(context, activity)).start();
            }
        }

        /**
         * Writes the result to a new preferences file and opens the result screen with that file's
         * name in "pref_name", finishing the test screen first. The third argument is saved under
         * "dpm" with a "%" suffix, and the fourth is saved under "full_dtime" after
         * formatDuration.
         */
        public final void saveResultAndOpen(final double timeElapsedSeconds, final double consumed, final double watchScore, final double timePerScore, final double reportScore, final Context context, final Activity a, final int attempt) {
            Intent intent = new Intent(a, result.class);
            String dpm = MainActivity.decimalFormat.format(watchScore);
            MainActivity.UiHelper helpers = MainActivity.helper;
            String formattedTime = helpers.formatDuration(timePerScore);
            // The simple class name, such as "A", names the file and is also stored under "test",
            // where the result screen turns it into a title.
            String className = a.getClass().getSimpleName();
            String prefName = System.currentTimeMillis() + "_" + className;
            SharedPreferences.Editor editor = a.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            // Each putString is committed on its own, and commit returns false if that write
            // fails. The result screen opens only when all five commits returned true.
            boolean success1 = editor.putString("total_time", "" + helpers.formatDuration(timeElapsedSeconds)).commit();
            boolean success2 = editor.putString("dpm", dpm + "%").commit();
            boolean success3 = editor.putString("full_dtime", "" + formattedTime).commit();
            boolean success4 = editor.putString("score", "" + reportScore).commit();
            boolean success5 = editor.putString("test", "" + className).commit();
            if (success1 && success2 && success4 && success5 && success3) {
                intent.putExtra("pref_name", prefName);
                a.finish();
                a.startActivity(intent);
            } else {
                if (attempt >= 5) {
                    a.finish();
                    return;
                }

                saveResultAndOpen(timeElapsedSeconds, consumed, watchScore, timePerScore, reportScore, context, a, attempt + 1);
            }
        }
    }
}
