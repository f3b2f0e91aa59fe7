/*
 * Runs a battery test that keeps a WebView cycling through a fixed list of sites while watching
 * the battery fall by MainActivity.testCount points. onCreate records the start time and level,
 * registers the time-change and battery receivers, and makes the first load. After that, a page
 * becoming visible, a load error and a 30-second timeout each call loadNextWebsite, which restarts
 * the timer and loads the following URL. Those callbacks share the index in indexHolder and the
 * cycleCount of full passes. Each battery broadcast refreshes the display, and at the threshold
 * the drain figures go to A.helper.saveResultAndOpen.
 */
package com.norravo.individualbatterytests.tests;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.lifecycle.l_2;

import app.ui.CommonUtils;

import com.simpleapps.admaster.nativeTemplates.TemplateView;
import com.norravo.individualbatterytests.MainActivity;
import com.norravo.individualbatterytests.R;

import e.h_2;

import java.util.ArrayList;
import java.util.List;

public final class C extends h_2 {
    // State Variables
    public long startTime;
    /**
     * Overwritten on each battery broadcast; its difference from startTime gives the elapsed
     * seconds.
     */
    public long lastUpdateTime;
    /**
     * Battery percentage read in onCreate; each broadcast measures drain as this minus a fresh
     * reading.
     */
    public long startLevel;
    /**
     * startLevel minus MainActivity.testCount, e.g. 80 - 5 = 75; a broadcast level at or below it
     * ends the measurement.
     */
    public long thresholdLevel;
    /**
     * Counts completed passes through urls; it goes up only when loadNextWebsite wraps the index
     * back to 0, and it scales the final estimate.
     */
    public int cycleCount;

    // Views
    public TextView tempView;
    public TextView levelView;
    public WebView webView;

    // Logic
    public int[] indexHolder = new int[]{0}; // Index of the next URL, shared with the page callbacks
    public final ArrayList<String> urls = new ArrayList<>();
    // Moves on to the next site if the current one has not loaded within 30 seconds
    public CountDownTimer timer = new CountDownTimer(30000L, 1000L) {
        @Override
        public final void onFinish() {
            // loadNextWebsite cancels and restarts this same timer, so the 30 seconds count afresh
            // for every site.
            loadNextWebsite(indexHolder, urls);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }
    };

    // Receivers
    public final BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // ACTION_TIME_CHANGED carries the string "android.intent.action.TIME_SET", so both
            // actions in the filter built in onCreate match here; elapsed time is taken from the
            // wall clock, so a manual clock or zone change ends the test.
            if (action != null && (action.equals("android.intent.action.TIME_SET") || action.equals("android.intent.action.TIMEZONE_CHANGED"))) {
                CommonUtils.INSTANCE.showToast(C.this, "Don't  change time");
                finish();
            }
        }
    };

    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            CommonUtils helper = CommonUtils.INSTANCE;
            // The broadcast's percentage drives the threshold check, while the drain below uses a
            // separate getBatteryPercent reading.
            int level = helper.getBatteryPercentFromIntent(intent);
            lastUpdateTime = System.currentTimeMillis();

            // Wall-clock milliseconds since onCreate, truncated to whole seconds.
            long diffSeconds = (lastUpdateTime - startTime) / 1000;
            long currentTotalLevel = helper.getBatteryPercent(getApplicationContext());
            long diffLevel = startLevel - currentTotalLevel;

            // The third argument is the points still to go, e.g. level 78 with threshold 75 gives
            // 3.
            String[] estimates = A.helper.formatEstimate(diffSeconds, diffLevel, level - thresholdLevel, thresholdLevel);
            A.helper.updateDisplay(level, estimates, levelView, thresholdLevel, tempView, getApplicationContext(), C.this);

            // The receiver stays registered until onDestroy, so this check runs again on every
            // later broadcast.
            if (level <= thresholdLevel) {
                lastUpdateTime = System.currentTimeMillis();
                double drainSeconds = (double) diffSeconds;
                double drainPercentage = (double) diffLevel;

                // E.g. 5 points over 600 s gives 60 * 5 / 600 = 0.5 points per minute.
                double drainRatePerMinute = 60f * drainPercentage / drainSeconds;
                // Same figures: 100 * 600 / 5 = 12000; a zero drain gives Infinity in double
                // arithmetic rather than an exception.
                double backgroundTimeForOnePercentDrain = 100f * drainSeconds / drainPercentage;

                // One more than the finished passes: with cycleCount 2 and 600 s, the estimate is
                // 3 * 600 = 1800 seconds.
                double totalBattery = cycleCount + 1;
                double estimatedBatteryLifeOnWebsiteTest_inSeconds = totalBattery * drainSeconds;

                A.helper.saveResultAndOpen(drainSeconds, drainPercentage, drainRatePerMinute, backgroundTimeForOnePercentDrain, estimatedBatteryLifeOnWebsiteTest_inSeconds, getApplicationContext(), C.this, 0);
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c);

        CommonUtils helper = CommonUtils.INSTANCE;
        helper.configureWindow(getWindow(), F(), "Website Test");

        TemplateView adView = (TemplateView) findViewById(R.id.adView);
        l_2 lifecycle = u;
        helper.showNativeAd(adView, C.this, lifecycle);

        tempView = findViewById(R.id.btemp);
        levelView = findViewById(R.id.blevel_info);
        startTime = System.currentTimeMillis();
        
        startLevel = helper.getBatteryPercent(getApplicationContext());
        thresholdLevel = startLevel - MainActivity.testCount;

        IntentFilter intentFilter33 = new IntentFilter();
        intentFilter33.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter33.addAction(Intent.ACTION_TIMEZONE_CHANGED);

        // Both registrations share one try, so a throw from the first leaves the battery receiver
        // unregistered.
        try {
            registerReceiver(timeChangeReceiver, intentFilter33);
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {
            s8.d_2.a().b("Crash Log - Error - " + e.getLocalizedMessage());
        }

        // Website Logic
        try {
            View webViewTemp = findViewById(R.id.webview);
            webView = (WebView) webViewTemp;

            // Replaces the array made at field initialisation; the timer and page callbacks read
            // the indexHolder field when they fire, so they all use this new array.
            indexHolder = new int[]{0}; // Reset holder
            urls.add("https://www.google.com");
            urls.add("https://www.facebook.com");
            urls.add("https://www.instagram.com");
            urls.add("https://developers.android.com");
            urls.add("https://www.youtube.com");
            urls.add("https://www.amazon.com");
            urls.add("https://www.wikipedia.org");
            urls.add("https://www.reddit.com");
            urls.add("https://www.yahoo.com");
            urls.add("https://www.imdb.com");
            urls.add("https://www.polygon.com");
            urls.add("https://www.msn.com");
            urls.add("https://www.duckduckgo.com");

            // Pages are fetched without the HTTP cache, in line with the cache wipe before each
            // load in loadNextWebsite.
            getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            
            getWebView().setWebViewClient(new WebViewClient() {
                // Advances as soon as the page's content first becomes visible, not when loading
                // completes.
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);
                    Log.d("texts", "onPageFinished: b");
                    loadNextWebsite(indexHolder, urls);
                }

                // WebView reports errors for any failed resource of a page, not only the main
                // document, so one failed subresource also moves on to the next site.
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    Log.d("texts", "onReceivedError: a");
                    loadNextWebsite(indexHolder, urls);
                }

                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });

            // Initial load
            loadNextWebsite(indexHolder, urls);

        } catch (Exception e2) {
            Log.d("texts", "onCreate: " + e2.getLocalizedMessage());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Nulling the timer makes loadNextWebsite skip the restart if a page callback still
            // arrives late.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // All steps share one try, so a throw here leaves both receivers registered.
            getWebView().destroy();
            unregisterReceiver(timeChangeReceiver);
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            Log.d("texts", "onDestroy: " + e.getLocalizedMessage());
        }
    }

    public final WebView getWebView() {
        return webView;
    }

    /**
     * Restarts the timeout, wraps the index to 0 after the last URL while counting a pass, wipes
     * WebView state, loads the URL at the index and moves the index on. With 13 URLs, an index of
     * 13 becomes 0, cycleCount rises by one, the first URL loads, and the index ends at 1.
     */
    public final void loadNextWebsite(int[] indexHolder2, List<String> urls2) {
        Log.d("texts", "loadNextWebsite: 0");
        if (timer != null) {
            timer.cancel();
            timer.start();
        }

        if (indexHolder2[0] == urls2.size()) {
            indexHolder2[0] = 0;
            cycleCount++;
        }

        try {
            // Cache, history and stored SSL choices are cleared before every load; any failure
            // here is swallowed, and the index still advances below.
            getWebView().clearCache(true);
            getWebView().clearHistory();
            getWebView().clearSslPreferences();
            getWebView().loadUrl(urls2.get(indexHolder2[0]));
        } catch (Exception ignored) {
        }

        indexHolder2[0]++; // Increment the index in the array
        try {
            // Blocks the calling thread for one second after each load request.
            Thread.sleep(1000);
        } catch (InterruptedException e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // onCancel ends the test: it stops the timer, destroys the WebView and has
        // handleBackOnTest finish the activity through WebsiteFinishCallback; onConfirm only shows
        // a toast and leaves the test running.
        CommonUtils.INSTANCE.showStopTestDialog(this, new CommonUtils.DialogCallback() {
            @Override
            public void onCancel() {
                if (C.this.timer != null) {
                    C.this.timer.cancel();
                    C.this.timer = null;
                }
                C.this.getWebView().destroy();
                CommonUtils.handleBackOnTest(C.this, new WebsiteFinishCallback(C.this));
            }

            @Override
            public void onConfirm() {
                CommonUtils.INSTANCE.showToast(C.this, "Test Continued");
            }
        }, "INDWebTest");
    }
}
