package donate;

import android.util.Log;
import android.widget.LinearLayout;

import app.ui.DonateDialogRunnable;

import billing.ResponseInfo;

import com.norravo.individualbatterytests.MainActivity;

import java.util.List;

/**
 * Receives the donation product query: the products (null on an error) go to DonateDialogRunnable
 * on the UI thread, which shows the donate dialog built in layout.
 */
public final class ResultCallback {
    public final MainActivity activity;
    public final LinearLayout linearLayout;

    public ResultCallback(MainActivity activity, LinearLayout linearLayout) {
        this.activity = activity;
        this.linearLayout = linearLayout;
    }

    public final void deliver(ResponseInfo billingResult, List skuDetailsList) {
        Log.d("texts", "onSkuDetailsResponse: " + billingResult.responseCode);
        activity.runOnUiThread(new DonateDialogRunnable(activity, linearLayout, skuDetailsList));
    }
}
