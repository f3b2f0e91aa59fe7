/*
 * Runs a camera battery test, photographing into one cache file again and again while the battery
 * receiver watches the level fall by MainActivity.testCount points. onCreate records the start
 * time and level, registers the receivers and requests the shared camera provider, handing binding
 * to CameraBindListener. Once called, takePicture reschedules itself 100 ms after each capture
 * result and counts successes in the static cycleCount. The loop stops once finished is set, by
 * the threshold, onDestroy, the back-dialog cancel or the surface being destroyed.
 * LuminosityAnalyzer is a frame analyzer that logs average brightness at most once per second.
 */
package com.norravo.individualbatterytests.tests;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import androidx.camera.lifecycle.e_2;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.l_2;

import camera.CameraBindListener;

import app.ui.CommonUtils;

import b0.f_2;

import com.simpleapps.admaster.nativeTemplates.TemplateView;
import com.norravo.individualbatterytests.MainActivity;
import com.norravo.individualbatterytests.R;

import e.h_2;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import x.m_2;
import x.p_2;
import x.u0;
import x.v_2;
import x.w1_2;

import y.t0_2;

import z7.v0_2;

public final class D extends h_2 implements SurfaceHolder.Callback {
    public long startTime;
    /**
     * Overwritten on each battery broadcast; its difference from startTime gives the elapsed
     * seconds.
     */
    public long lastUpdateTime;
    public long startLevel;
    /**
     * startLevel minus MainActivity.testCount, e.g. 90 - 10 = 80; a broadcast level at or below it
     * ends the test.
     */
    public long thresholdLevel;
    
    public static final Companion companion = new Companion();
    /**
     * Static, so successful captures add to one count held across instances of this activity
     * within the process; the final result reports it.
     */
    public static int cycleCount;
    public TextView tempView;
    public TextView levelView;
    public TextView statusView;
    /**
     * Checked in takePicture; while it is null, no capture is taken and no retry is scheduled, so
     * the loop stops there.
     */
    public androidx.camera.core.h_2 imageCapture;
    /** The one thread every capture's callbacks run on; shut down on destroy. */
    public final ExecutorService captureExecutor = Executors.newSingleThreadExecutor();
    /**
     * takePicture returns at once when this is true, which is how every stop path ends the capture
     * loop.
     */
    public boolean finished;
    public final BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Matches the TIME_SET string that ACTION_TIME_CHANGED carries; elapsed time comes
            // from the wall clock, so a clock or zone change ends the test.
            if (action != null && (action.equals("android.intent.action.TIME_SET") || action.equals("android.intent.action.TIMEZONE_CHANGED"))) {
                CommonUtils.INSTANCE.showToast(D.this, "Don't  change time");
                finish();
            }
        }
    };

    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            CommonUtils helper = CommonUtils.INSTANCE;
            int level = helper.getBatteryPercentFromIntent(intent);
            lastUpdateTime = System.currentTimeMillis();

            long diffSeconds = (lastUpdateTime - startTime) / 1000;
            long currentTotalLevel = helper.getBatteryPercent(getApplicationContext());
            // Drain uses a fresh getBatteryPercent reading, while the threshold check uses the
            // broadcast's own level.
            long diffLevel = startLevel - currentTotalLevel;

            String[] estimates = A.helper.formatEstimate(diffSeconds, diffLevel, level - thresholdLevel, thresholdLevel);
            A.helper.updateDisplay(level, estimates, levelView, thresholdLevel, tempView, getApplicationContext(), D.this);

            if (level <= thresholdLevel) {
                // Set first so the next scheduled takePicture returns and capturing stops once the
                // result is computed.
                finished = true;
                lastUpdateTime = System.currentTimeMillis();
                double drainSeconds = (double) diffSeconds;
                double drainPercentage = (double) diffLevel;

                // E.g. 10 points over 1200 s gives 60 * 10 / 1200 = 0.5 per minute, and the next
                // line gives 100 * 1200 / 10 = 12000; a zero drain yields Infinity, not an
                // exception.
                double drainRatePerMinute = 60f * drainPercentage / drainSeconds;
                double backgroundTimeForOnePercentDrain = 100f * drainSeconds / drainPercentage;
                // The value passed as the estimate is the raw count of successful captures, e.g.
                // 42 captures gives 42.0.
                double estimatedBatteryLifeOnCameraTest_inSeconds = cycleCount;
                
                A.helper.saveResultAndOpen(drainSeconds, drainPercentage, drainRatePerMinute, backgroundTimeForOnePercentDrain, estimatedBatteryLifeOnCameraTest_inSeconds, getApplicationContext(), D.this, 0);
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_beta_layout);

        CommonUtils helper = CommonUtils.INSTANCE;
        helper.configureWindow(getWindow(), F(), "Camera Test");

        TemplateView adView = (TemplateView) findViewById(R.id.adView);
        l_2 lifecycle = u;
        helper.showNativeAd(adView, D.this, lifecycle);

        statusView = findViewById(R.id.textView3);
        tempView = findViewById(R.id.btemp);
        levelView = findViewById(R.id.blevel_info);
        
        startTime = System.currentTimeMillis();

        startLevel = helper.getBatteryPercent(getApplicationContext());
        thresholdLevel = startLevel - MainActivity.testCount;

        IntentFilter intentFilter33 = new IntentFilter();
        intentFilter33.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter33.addAction(Intent.ACTION_TIMEZONE_CHANGED);

        try {
            // Both registrations share one try, so a throw from the first leaves the battery
            // receiver unregistered.
            registerReceiver(timeChangeReceiver, intentFilter33);
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {
            s8.d_2.a().b("Crash Log - Error - " + e.getLocalizedMessage());
        }

        // CameraX Initialization: obtain the shared camera provider, creating it once
        e_2 provider = e_2.g;
        i8.a_2 providerFuture;
        // Check and store happen under one lock, so only one caller creates the future and later
        // callers reuse the stored one.
        synchronized (provider.a) {
            providerFuture = provider.b;
            if (providerFuture == null) {
                v_2 cameraX = new v_2(this);
                providerFuture = n0.b_2.a(new w1_2(provider, cameraX, 1));
                provider.b = (n0.b_2.d_2) providerFuture;
            }
        }
        i8.a_2 cameraProviderFuture = f_2.i(providerFuture, new androidx.camera.lifecycle.c_2(this, 0), v0_2.f());
        PreviewView previewView = (PreviewView) findViewById(R.id.previewView);

        LinkedHashSet<m_2> linkedHashSet = new LinkedHashSet<>();
        linkedHashSet.add(new t0_2(1));
        p_2 cameraSelector = new p_2(linkedHashSet);

        // Binds the camera once the provider is ready, on the main thread
        CameraBindListener bindListener = new CameraBindListener(cameraProviderFuture, this, cameraSelector, previewView, previewView);
        Executor mainExecutor = y0.a_2.c(this);
        ((b0.d_2) cameraProviderFuture).e(bindListener, mainExecutor);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Set before the executor stops, so any takePicture still posted to the main looper
            // returns without submitting a new capture.
            finished = true;
            // Stops new work only; a capture already handed to the executor may still deliver its
            // callback.
            captureExecutor.shutdown();
            unregisterReceiver(timeChangeReceiver);
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            Log.d("texts", "onDestroy: " + e.getLocalizedMessage());
        }
    }

    /**
     * Each capture overwrites the same cache file. A success or an error schedules the next
     * capture 100 ms later on the main thread.
     */
    public final void takePicture() {
        if (finished) return;
        File f = new File(getCacheDir(), "img.jpg");
        androidx.camera.core.h_2.n outputFileOptions = new androidx.camera.core.h_2.n(f);
        Log.d("texts", "takeImage: " + imageCapture);
        
        try {
            if (imageCapture != null) {
                // Callbacks run on captureExecutor's single thread, so view updates go through
                // runOnUiThread and the next capture through a main-looper Handler.
                imageCapture.H(outputFileOptions, captureExecutor, new androidx.camera.core.h_2.m_2() {
                    @Override
                    public void a(androidx.camera.core.h_2.o_2 results) {
                        Log.d("texts", "onCaptureSuccess: ");
                        // Only successes are counted; the error path below retries without
                        // incrementing.
                        cycleCount++;
                        runOnUiThread(() -> {
                            statusView.setText("PREPARING FOR NEXT CYCLE .....");
                            findViewById(R.id.loader_view).setVisibility(View.VISIBLE);
                        });
                        new Handler(Looper.getMainLooper()).postDelayed(() -> takePicture(), 100);
                    }

                    @Override
                    public void b(u0 exception) {
                        Log.d("texts", "onError: A");
                        // Retries with the same delay, so repeated failures keep retrying until
                        // finished is set.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> takePicture(), 100);
                    }
                });
            }
        } catch (Exception e) {
            Log.d("texts", "takeImage: " + e.getLocalizedMessage());
        }
    }

    @Override
    public final void onBackPressed() {
        CommonUtils.INSTANCE.showStopTestDialog(this, new CommonUtils.DialogCallback() {
            @Override
            public void onCancel() {
                finished = true;
                CommonUtils.handleBackOnTest(D.this, new CameraFinishCallback(D.this));
            }

            @Override
            public void onConfirm() {
                CommonUtils.INSTANCE.showToast(D.this, "Test Continued");
            }
        }, "INDCameraTest");
    }

    // SurfaceHolder.Callback
    @Override public final void surfaceCreated(SurfaceHolder holder) {}
    @Override public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
    @Override public final void surfaceDestroyed(SurfaceHolder holder) {
        // Losing the preview surface ends the capture loop the same way the other stop paths do.
        finished = true;
    }
    
    /**
     * Samples at most one frame per second: it copies the first plane's bytes, reads each as 0 to
     * 255, averages them and logs the result. Every frame is closed, sampled or not, because
     * CameraX delivers no further frame to an analyzer until the current one is closed.
     */
    public static final class LuminosityAnalyzer implements androidx.camera.core.e_2.a_2 {
        public long lastAnalysisTime = 0L;
        
        @Override
        public final void b(androidx.camera.core.l_2 image) {
            long currentTime = System.currentTimeMillis();
            // lastAnalysisTime starts at 0, so the first frame is analysed; after that, a frame at
            // 400 ms is skipped and the next one at 1000 ms or later is taken.
            if (currentTime - lastAnalysisTime >= TimeUnit.SECONDS.toMillis(1)) {
                androidx.camera.core.l_2.a_2 plane = ((androidx.camera.core.d_2) image).d()[0];
                ByteBuffer planeProxy = ((androidx.camera.core.a_2.a_3) plane).a();
                // Rewinds so the whole buffer is copied, whatever its position was.
                planeProxy.rewind();
                
                byte[] data = new byte[planeProxy.remaining()];
                planeProxy.get(data);
                
                ArrayList<Integer> pixels = new ArrayList<>(data.length);
                for (byte b : data) {
                    // Masking turns the signed byte into 0 to 255, e.g. byte -1 becomes 255.
                    pixels.add(b & 0xFF);
                }
                
                double luma = 0;
                int i = 0;
                for (Number num : pixels) {
                    // Simple average luma logic
                    luma += num.intValue();
                    // Throws before the counter could wrap past Integer.MAX_VALUE into a negative
                    // count.
                    if (++i < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
                // An empty plane logs NaN instead of dividing by zero; values 0 and 255 log 127.5.
                Log.d("CameraXApp", "Average luminosity: " + (i == 0 ? Double.NaN : luma / i));
                
                lastAnalysisTime = currentTime;
            }
            ((androidx.camera.core.d_2) image).close();
        }

        @Override public final void a() {}
    }

    public static final class Companion {
    }
}
