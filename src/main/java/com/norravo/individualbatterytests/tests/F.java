/*
 * Runs a battery drain test that keeps a MessageLoader running on a worker thread, while the
 * messages list is shown through a MessageAdapter, until the battery has fallen by
 * MainActivity.testCount percent from its start level. onCreate records the start time and level,
 * registers the time-change and battery receivers, wires the list into the RecyclerView and starts
 * the worker. Each battery broadcast refreshes the level and estimate display. Once the level
 * reaches endLevel, the worker is interrupted and the result is saved.
 */
package com.norravo.individualbatterytests.tests;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.l_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MessageAdapter;
import app.threadprogress.MessageLoader;
import app.ui.CommonUtils;

import com.simpleapps.admaster.nativeTemplates.TemplateView;
import com.norravo.individualbatterytests.MainActivity;
import com.norravo.individualbatterytests.R;

import e.h_2;

import java.util.ArrayList;

public final class F extends h_2 {
    public static final int INITIAL_VALUE = 0;
    public MessageAdapter adapter;
    public final int[] counter = {0};
    public long endLevel;
    public TextView levelView;
    /**
     * Handed to the adapter in onCreate and shown through the RecyclerView.
     */
    public final ArrayList messages = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Finishes the test on a clock or time zone change, since elapsed time comes from
     * System.currentTimeMillis.
     */
    public final BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && (action.equals("android.intent.action.TIME_SET") || action.equals("android.intent.action.TIMEZONE_CHANGED"))) {
                CommonUtils.INSTANCE.showToast(F.this, "Don't  change time");
                F.this.finish();
            }
        }
    };
    public TextView tempView;
    public long startLevel;
    public long startTime;
    /**
     * Created with the activity and started once in onCreate; a Thread cannot be started twice, so
     * this instance serves one test only. Interrupt is the only signal sent to it, either when the
     * target level is reached or in onDestroy.
     */
    public Thread worker = new Thread(new MessageLoader(this));
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            CommonUtils utils = CommonUtils.INSTANCE;
            int currentLevel = utils.getBatteryPercentFromIntent(intent);
            lastTime = System.currentTimeMillis();
            // Seconds since startTime. levelUsed comes from a fresh battery query while
            // currentLevel comes from the intent, and currentLevel minus endLevel is the percent
            // left, e.g. 78 - 75 = 3.
            long timeUsed = (lastTime - startTime) / 1000;
            Context applicationContext = getApplicationContext();
            long levelUsed = startLevel - ((long) utils.getBatteryPercent(applicationContext));
            A.TestResultHelper calculator = A.helper;
            String[] estimate = calculator.formatEstimate(timeUsed, levelUsed, (long) currentLevel - endLevel, endLevel);
            Context applicationContext2 = getApplicationContext();
            calculator.updateDisplay(currentLevel, estimate, levelView, (float) endLevel, tempView, applicationContext2, F.this);
            // Target reached: the worker is interrupted before the result is saved.
            if (currentLevel <= endLevel) {
                worker.interrupt();
                lastTime = System.currentTimeMillis();
                double seconds = (double) timeUsed;
                double levels = (double) levelUsed;
                // Passes percent per minute and seconds per 100 percent, e.g. 600 s and 5 levels
                // give 60*5/600 = 0.5 and 100*600/5 = 12000.
                calculator.saveResultAndOpen(seconds, levels, 60.0d * levels / seconds, (100.0d * seconds) / levels, seconds, getApplicationContext(), F.this, 0);
            }
        }
    };
    public long lastTime;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.f);
        CommonUtils instance = CommonUtils.INSTANCE;
        Window window = getWindow();
        instance.configureWindow(window, F(), "Messaging Test");
        TemplateView templateView = (TemplateView) findViewById(R.id.adView);
        l_2 lifecycle = this.u;
        instance.showNativeAd(templateView, this, lifecycle);
        this.tempView = (TextView) findViewById(R.id.btemp);
        this.levelView = (TextView) findViewById(R.id.blevel_info);
        this.startTime = System.currentTimeMillis();
        Context applicationContext = getApplicationContext();
        long batteryPercent = (long) instance.getBatteryPercent(applicationContext);
        this.startLevel = batteryPercent;
        // With a start of 80 and a testCount of 5, the test ends at 75.
        this.endLevel = batteryPercent - ((long) MainActivity.testCount);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.TIME_SET");
        intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        // BATTERY_CHANGED is sticky, so the battery receiver is called with the current level as
        // soon as it is registered; registration failures are only logged.
        try {
            registerReceiver(this.timeChangeReceiver, intentFilter);
            registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        } catch (Exception e) {
            s8.d_2.a().b("Crash Log - Error - " + e.getLocalizedMessage());
        }
        View listView = findViewById(R.id.f_rv);
        this.recyclerView = (RecyclerView) listView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        linearLayoutManager.j1(1);
        getRecyclerView().setLayoutManager(linearLayoutManager);
        ArrayList arrayList = this.messages;
        Context applicationContext2 = getApplicationContext();
        this.adapter = new MessageAdapter(arrayList, applicationContext2);
        getRecyclerView().setAdapter(this.adapter);
        Context applicationContext3 = getApplicationContext();
        instance.getBatteryPercent(applicationContext3);
        // The worker starts last, after the list, layout manager and adapter are in place.
        this.worker.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // One try covers the interrupt and both unregisters, so an exception stops the remaining
        // steps and is only logged.
        try {
            this.worker.interrupt();
            unregisterReceiver(this.timeChangeReceiver);
            unregisterReceiver(this.batteryReceiver);
        } catch (Exception e) {
            Log.d("texts", "onDestroy: " + e.getLocalizedMessage());
        }
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public final void onBackPressed() {
        // onCancel hands finish to CommonUtils.handleBackOnTest. onConfirm leaves the test running
        // and shows a toast.
        CommonUtils.INSTANCE.showStopTestDialog(this, new CommonUtils.DialogCallback() {
            @Override
            public final void onCancel() {
                F messagingTest = F.this;
                CommonUtils.handleBackOnTest(messagingTest, () -> messagingTest.finish());
            }

            @Override
            public final void onConfirm() {
                CommonUtils.INSTANCE.showToast(F.this, "Test Continued");
            }
        }, "INDMessTest");
    }
}
