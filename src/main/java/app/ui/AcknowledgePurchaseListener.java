package app.ui;

import android.util.Log;
import android.view.View;

import ads.AdHolder;

import com.norravo.individualbatterytests.MainActivity;
import com.norravo.individualbatterytests.R;

/**
 * Acknowledge listener for a purchase handled in MainActivity.g. An acknowledged purchase counts
 * as a donation (AdHolder.donateCount, as PurchaseListener counts them) and the native ad is
 * hidden (GONE), so ads are skipped from then on.
 */
public final class AcknowledgePurchaseListener {
    public final MainActivity activity;

    public AcknowledgePurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onAcknowledgePurchaseResponse(b3.e_2 billingResult) {
        Log.d("texts", "onAcknowledgePurchaseResponse: " + billingResult.a);
        if (billingResult.a == 0) { // OK
            AdHolder.donateCount++;
            activity.findViewById(R.id.adView).setVisibility(View.GONE);
        }
    }
}
