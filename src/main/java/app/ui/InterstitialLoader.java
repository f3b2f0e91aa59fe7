/*
 * Failure callback for AdManager that asks for a start interstitial from three ad unit ids, tagged
 * HIGH, MED and ALL and listed in that order. It also supplies a completion callback that opens
 * MainActivity. The StartActivity given to the constructor serves as both the host and the launch
 * context.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import ads.AdManager;

import com.norravo.individualbatterytests.MainActivity;
import com.norravo.individualbatterytests.R;
import com.norravo.individualbatterytests.StartActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InterstitialLoader implements AdManager.Companion.AdFailureCallback {
    public final StartActivity activity;

    public InterstitialLoader(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void loadInterstitial() {
        List adUnits = CollectionsKt.listOf(new AdManager.Companion.AdUnitConfig(R.string.startIntersHighAdId, "HIGH"), new AdManager.Companion.AdUnitConfig(R.string.startIntersMedAdId, "MED"), new AdManager.Companion.AdUnitConfig(R.string.startIntersAllAdId, "ALL"));
        StartActivity startActivity = activity;
        AdManager.Companion.AdCompletionCallback callback = new AdManager.Companion.AdCompletionCallback() {
            @Override
            public final void openMainActivity() {
                Context context = startActivity;
                Intent intent = new Intent(context, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes StartActivity and everything else in
                // its task, so Back from MainActivity does not return to the start screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        };
        AdManager.Companion.showInterstitial(activity, adUnits, callback, null, 0);
    }
}
