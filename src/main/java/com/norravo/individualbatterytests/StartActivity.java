package com.norravo.individualbatterytests;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.ui.StartActivityInitListener;
import app.ui.StartBillingListener;

/**
 * Launcher: counts the start, connects billing (StartBillingListener checks the purchases), then
 * proceed starts the ads, whose start flow opens MainActivity.
 */
public final class StartActivity extends Activity implements b3.f_2 {

    public static void proceed(StartActivity activity) {
        f5.c_2.a(activity, new StartActivityInitListener(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("options", Context.MODE_PRIVATE);
        prefs.edit().putInt("rad_count", prefs.getInt("rad_count", 0) + 1).apply();
        b3.b_2 client = new b3.b_2(true, this, this);
        MainActivity.billingClient = client;
        client.p(new StartBillingListener(this));
    }

    // No purchase starts on this screen
    @Override
    public final void g(b3.e_2 billingResult, List<? extends Purchase> purchases) {
    }
}
