/*
 * Receives the result of a load started by AdLoadRunnable. On success it logs adTag_load and
 * stores the ad in the shared AdHolder.interstitialAd slot, replacing any earlier one. On failure
 * it logs, clears that slot and asks the manager to go on from index in adIndices.
 */
package ads;

import android.app.Activity;

import java.util.List;

public final class InterstitialAdCallback extends s5.b_2 {
    public final String adTag;

    public final Activity activity;

    public final int index;

    /**
     * The same list AdLoadRunnable received, passed on unchanged so the manager can continue
     * through it.
     */
    public final List<Integer> adIndices;

    public InterstitialAdCallback(String adTag, Activity activity, int index, List<Integer> adIndices) {
        this.adTag = adTag;
        this.activity = activity;
        this.index = index;
        this.adIndices = adIndices;
    }

    @Override
    public final void k(Object loaded) {
        s5.a_2 ad = (s5.a_2) loaded;

        AdHolder.manager.logEvent(adTag + "_load", null, null, activity);
        AdHolder.interstitialAd = ad;

    }

    // Load failed: drop the stored ad and try the next one
    @Override
    public final void j(a5.k_2 error) {
        AdHolder.AdManager manager = AdHolder.manager;
        manager.logEvent(null, adTag, error.b, activity);
        AdHolder.interstitialAd = null;
        manager.showNextInterstitial(activity, index, adIndices);
    }

}
