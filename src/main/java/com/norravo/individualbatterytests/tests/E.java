/*
 * Runs a battery drain test that keeps the camera recording video in 60-second segments until the
 * battery has fallen by MainActivity.testCount percent from its level at start. onCreate records
 * the start time and level, registers the two receivers, builds the recorder on a GLSurfaceView
 * and calls startRecording. The recorder's onSuccess callback starts the countdown timer, and the
 * timer's onFinish calls startRecording again to begin the next segment. The battery receiver
 * refreshes the display on each broadcast; once the target level is reached it cancels the timer,
 * stops recording and saves the result.
 */
package com.norravo.individualbatterytests.tests;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.camera2.CameraManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.l_2;

import app.camera.CameraCallbacks;
import app.camera.PreviewStarter;
import app.camera.PreviewStopper;
import app.camera.VideoRecorder;
import app.ui.CommonUtils;

import com.simpleapps.admaster.nativeTemplates.TemplateView;
import com.norravo.individualbatterytests.MainActivity;
import com.norravo.individualbatterytests.R;

import e.h_2;

import java.util.Locale;

public final class E extends h_2 {
    public static final Companion companion = new Companion();
    /**
     * Static, so it is shared by every instance of this activity and is never reset in onCreate;
     * it counts timer ticks across all segments and drives the displayed video number.
     */
    public static long tickCount;
    /**
     * Battery percent at which the test stops: the start level minus MainActivity.testCount, e.g.
     * 80 - 5 = 75.
     */
    public long endLevel;
    public TextView levelView;
    public VideoRecorder recorder;
    /**
     * Ends the test when the system clock or time zone changes, because elapsed time is measured
     * with System.currentTimeMillis and would be skewed.
     */
    public final BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && (action.equals("android.intent.action.TIME_SET") || action.equals("android.intent.action.TIMEZONE_CHANGED"))) {
                CommonUtils.INSTANCE.showToast(E.this, "Don't  change time");
                E.this.finish();
            }
        }
    };
    public TextView tempView;
    /**
     * One 60-second segment that ticks once a second. It is started from the recorder's onSuccess
     * callback, not here, and is set to null once cancelled so later code skips it.
     */
    public CountDownTimer timer = new CountDownTimer(60000L, 1000L) {
        @Override
        public final void onFinish() {
            // Stops the current segment and posts a new recording; the new recording's onSuccess
            // then restarts this timer, giving a continuous chain of segments.
            startRecording();
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            tickCount += 1L;
            TextView progressView = (TextView) findViewById(R.id.textView4);
            // Integer division groups ticks into sixties: ticks 1 to 59 show video 1, and tick 60
            // shows video 2.
            long videoNumber = tickCount / 60 + 1L;
            String text = String.format(Locale.ENGLISH, "%d Second of 60 Second\nVideo Number %d",
                    (int) (millisUntilFinished / 1000), videoNumber);
            progressView.setText(text);
        }
    };
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            CommonUtils utils = CommonUtils.INSTANCE;
            int currentLevel = utils.getBatteryPercentFromIntent(intent);
            // Elapsed seconds are counted from startTime. levelUsed comes from a fresh battery
            // query, while currentLevel comes from the broadcast intent.
            lastTime = System.currentTimeMillis();
            long timeUsed = (lastTime - startTime) / 1000;
            Context applicationContext = getApplicationContext();
            long levelUsed = startLevel - ((long) utils.getBatteryPercent(applicationContext));
            A.TestResultHelper calculator = A.helper;
            // The third argument is the percent still to drain before the target, e.g. 78 - 75 =
            // 3.
            String[] estimate = calculator.formatEstimate(timeUsed, levelUsed, (long) currentLevel - endLevel, endLevel);
            Context applicationContext2 = getApplicationContext();
            calculator.updateDisplay(currentLevel, estimate, levelView, (float) endLevel, tempView, applicationContext2, E.this);
            // Target reached. The timer is cancelled first so its onFinish cannot start another
            // segment after recording stops.
            if (currentLevel <= endLevel) {
                CountDownTimer countDownTimer = timer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timer = null;
                }
                stopRecording();
                lastTime = System.currentTimeMillis();
                double seconds = (double) timeUsed;
                double levels = (double) levelUsed;
                // Passes percent drained per minute and seconds per full 100 percent: 600 s and 5
                // levels give 60*5/600 = 0.5 and 100*600/5 = 12000.
                calculator.saveResultAndOpen(seconds, levels, 60.0d * levels / seconds, (100.0d * seconds) / levels, seconds, getApplicationContext(), E.this, 0);
            }
        }
    };
    public long startLevel;
    public long startTime;
    public long lastTime;

    /**
     * Posts the stop to a Handler and clears isRecording at once, before the posted stop runs, so
     * a following startRecording sees the recorder as idle. A failure to post is reported through
     * the recorder's onError callback.
     */
    public final void stopRecording() {
        VideoRecorder videoRecorder = this.recorder;
        if (videoRecorder != null && videoRecorder.isRecording) {
            try {
                new Handler().post(new PreviewStopper(videoRecorder));
            } catch (Exception e) {
                CameraCallbacks cameraCallbacks = videoRecorder.callbacks;
                if (cameraCallbacks != null) {
                    cameraCallbacks.onError();
                }
                e.printStackTrace();
            }
            videoRecorder.isRecording = false;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.e);
        CommonUtils instance = CommonUtils.INSTANCE;
        Window window = getWindow();
        instance.configureWindow(window, F(), "Video Recording Test");
        TemplateView templateView = (TemplateView) findViewById(R.id.adView);
        l_2 lifecycle = this.u;
        instance.showNativeAd(templateView, this, lifecycle);
        this.tempView = (TextView) findViewById(R.id.btemp);
        this.levelView = (TextView) findViewById(R.id.blevel_info);
        // Start time and level are captured before the receivers are registered. BATTERY_CHANGED
        // is sticky, so the battery receiver fires with the current level right after
        // registration.
        this.startTime = System.currentTimeMillis();
        Context applicationContext = getApplicationContext();
        long batteryPercent = (long) instance.getBatteryPercent(applicationContext);
        this.startLevel = batteryPercent;
        this.endLevel = batteryPercent - ((long) MainActivity.testCount);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.TIME_SET");
        intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        try {
            registerReceiver(this.timeChangeReceiver, intentFilter);
            registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        } catch (Exception e) {
            s8.d_2.a().b("Crash Log - Error - " + e.getLocalizedMessage());
        }
        GLSurfaceView glSurfaceView = new GLSurfaceView(getApplicationContext());
        View frameView = findViewById(R.id.fview);
        ((FrameLayout) frameView).addView(glSurfaceView);
        Resources resources = getResources();
        CameraCallbacks callbacks = new CameraCallbacks() {
            @Override
            public final void onClosed() {
            }

            @Override
            public final void onStopped() {
            }

            @Override
            public final void onError() {
                Log.d("texts", "onError: ");
            }

            @Override
            public final void onReady() {
            }

            @Override
            public final void onSuccess() {
                CountDownTimer countDownTimer = E.this.timer;
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
            }
        };
        CameraManager cameraManager = (CameraManager) getSystemService("camera");
        // In landscape the rotation offset is (rotation - 2) * 90, e.g. rotation 1 gives -90 and
        // rotation 3 gives 90; portrait uses 0.
        boolean isLandscape = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int rotationDegrees;
        if (isLandscape) {
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            Log.d("CameraRecorder", "Surface.ROTATION_90 = 1 rotation = " + rotation);
            rotationDegrees = (rotation - 2) * 90;
        } else {
            rotationDegrees = 0;
        }
        this.recorder = new VideoRecorder(callbacks, glSurfaceView, 2, false, cameraManager, isLandscape, rotationDegrees);
        this.levelView = (TextView) findViewById(R.id.blevel_info);
        this.tempView = (TextView) findViewById(R.id.btemp);
        Context applicationContext2 = getApplicationContext();
        // Charging only triggers a warning toast; the test still starts.
        if (instance.isCharging(applicationContext2)) {
            instance.showToast(this, "Please Remove Charger to a benchmarking");
        }
        // This only posts the start. The countdown begins when the recorder reports onSuccess.
        startRecording();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // All clean-up shares one try, so an exception in one step skips the rest and is only
        // logged. The timer is cancelled so its onFinish cannot restart recording after the
        // activity is gone.
        try {
            VideoRecorder videoRecorder = this.recorder;
            if (videoRecorder != null) {
                videoRecorder.release();
            }
            CountDownTimer countDownTimer = this.timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                this.timer = null;
            }
            stopRecording();
            unregisterReceiver(this.timeChangeReceiver);
            unregisterReceiver(this.batteryReceiver);
        } catch (Exception e) {
            Log.d("texts", "onDestroy: " + e.getLocalizedMessage());
        }
    }

    public final void startRecording() {
        stopRecording();
        VideoRecorder videoRecorder = this.recorder;
        if (videoRecorder != null) {
            // Every segment is written to the same path in the cache directory, sampleVideo0.mp4.
            String videoPath = getCacheDir() + "/sampleVideo" + 0 + ".mp4";
            // This isRecording guard, together with the stopRecording call above, keeps more than
            // one start from being posted.
            if (!videoRecorder.isRecording) {
                new Handler().post(new PreviewStarter(videoRecorder, videoPath));
                videoRecorder.isRecording = true;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // onCancel hands finish to CommonUtils.handleBackOnTest. onConfirm leaves the test running
        // and only shows a toast.
        CommonUtils.INSTANCE.showStopTestDialog(this, new CommonUtils.DialogCallback() {
            @Override
            public final void onCancel() {
                E videoRecordingTest = E.this;
                CommonUtils.handleBackOnTest(videoRecordingTest, () -> videoRecordingTest.finish());
            }

            @Override
            public final void onConfirm() {
                CommonUtils.INSTANCE.showToast(E.this, "Test Continued");
            }
        }, "INDVidTest");
    }

    public static final class Companion {
    }
}
