/*
 * onCreate sets no content view and only requests the ad, using the startIntersAllAdId string and
 * a default request. The screen moves on only through proceed.
 */
package com.norravo.individualbatterytests;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ui.TestAdWindowListener;

/**
 * Shows an interstitial before a test; proceed then opens the chosen test.
 */
public final class TestStartAd extends Activity {

    public static void proceed(TestStartAd activity) {
        // Opens whatever class MainActivity.currentTestClass holds at call time. finish removes
        // this screen, so Back skips it.
        activity.startActivity(new Intent(activity, MainActivity.currentTestClass));
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k5.a_2.b(this, getString(R.string.startIntersAllAdId), new a5.e_2(new a5.e_2.a_2()), new TestAdWindowListener(this));
    }
}
