/*
 * Starts a load request when run: it builds a request from a fresh builder and passes it to
 * s5.a_2.b with the activity and ad id, along with an InterstitialAdCallback that carries this
 * runnable's type, position and list.
 */
package ads;

import android.app.Activity;

import java.util.List;

public final class AdLoadRunnable implements Runnable {
    public final Activity activity;

    public final String adId;

    public final String adType;

    public final int position;

    public final List adList;

    public AdLoadRunnable(Activity activity, String adId, String adType, int position, List adList) {
        this.activity = activity;
        this.adId = adId;
        this.adType = adType;
        this.position = position;
        this.adList = adList;
    }

    @Override
    public final void run() {

        a5.e_2.a_2 requestBuilder = new a5.e_2.a_2();
        // Position and list go unchanged to InterstitialAdCallback, whose failure branch hands
        // them to showNextInterstitial.
        s5.a_2.b(activity, adId, new a5.e_2(requestBuilder), new InterstitialAdCallback(adType, activity, position, adList));
    }

}
