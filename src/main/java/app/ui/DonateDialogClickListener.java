/*
 * Builds the donation dialog's content view and starts an asynchronous SKU details query whose
 * outcome goes to a ResultCallback that holds that view. onClick clears the activity's
 * pendingItems, lays out a padded vertical LinearLayout with a message, then checks the shared
 * MainActivity.billingClient and the DonateParams. If the query is scheduled, the callback gets
 * its result later. Otherwise onClick passes an error ResponseInfo to the callback right away
 * through deliver, with a null list.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravo.individualbatterytests.MainActivity;
import com.norravo.individualbatterytests.R;

import java.util.ArrayList;
import java.util.List;

import billing.BillingConnection;
import billing.BillingResults;
import billing.DonateParams;
import billing.PurchaseFallback;
import billing.ResponseInfo;
import billing.SkuItem;
import billing.SkuQueryTask;
import billingutil.BillingLogger;
import compat.ResourceUtils;
import donate.ResultCallback;

public final class DonateDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final DonateParams params;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = activity;
        DonateParams donateParams = params;

        Log.d("texts", "onClick: a");

        // The clear is needed because DonateDialogRunnable adds a button only for SKUs not already
        // in pendingItems. Without it, a second click would show no buttons for SKUs added by the
        // first.
        mainActivity.pendingItems.clear();

        final LinearLayout linearLayout = new LinearLayout(mainActivity.getApplicationContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // setPadding takes raw pixels, so the 50 is not scaled for screen density.
        int padding = 50;
        linearLayout.setPadding(padding, padding, padding, padding);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        Drawable bg = ResourceUtils.DrawableLoader.getDrawable(mainActivity, R.drawable.flatdialog);
        linearLayout.setBackground(bg);

        /*************************Initial Message to Donate****************************/
        final TextView initialMsgDonate = new TextView(mainActivity.getApplicationContext());
        initialMsgDonate.setText("Donate any of the amount to Remove Ads\nEach and every Donation Matters to the Development of this App as Server Load is Increasing." +
                "\nDonate as Much as you can It helps a Lot");
        initialMsgDonate.setGravity(Gravity.CENTER);
        // Add the TextView to the LinearLayout
        linearLayout.addView(initialMsgDonate);

        BillingConnection billingClient = (BillingConnection) MainActivity.billingClient;
        // The callback gets the same layout, so the query result can add its views to this dialog
        // content later.
        final ResultCallback callback = new ResultCallback(mainActivity, linearLayout);

        ResponseInfo billingResult;
        // The checks run in order: client readiness, then a non-empty skuType, then a non-null SKU
        // list. The first one that fails picks the BillingResults constant that is delivered.
        if (!billingClient.isReady()) {
            billingResult = BillingResults.SERVICE_DISCONNECTED;
        } else {
            String skuType = donateParams.skuType;
            List skus = donateParams.skus;
            if (!TextUtils.isEmpty(skuType)) {
                if (skus != null) {
                    ArrayList skuItems = new ArrayList<>();
                    // Any empty SKU string aborts the click with IllegalArgumentException instead
                    // of delivering a result. An empty but non-null list passes these checks and
                    // is still queried.
                    for (String sku : (List<String>) skus) {
                        if (TextUtils.isEmpty(sku)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        skuItems.add(new SkuItem(sku));
                    }
                    // The query reports its result to the callback itself once it has been started
                    if (billingClient.executeAsync(new SkuQueryTask(billingClient, skuType, skuItems, callback), 30000L,
                            new PurchaseFallback(callback, 0), billingClient.getHandler()) != null) {
                        // A non-null Future means the query was scheduled with a 30000 ms timeout
                        // and a PurchaseFallback tied to the same callback. Returning here keeps a
                        // second result from being delivered.
                        return;
                    }
                    // When scheduling returns null, the client itself supplies the result to
                    // report.
                    billingResult = billingClient.getFallbackResult();
                } else {
                    BillingLogger.warn("BillingClient",
                            "Please fix the input params. The list of SKUs can't be empty - set SKU list or SkuWithOffer list.");
                    billingResult = BillingResults.EMPTY_SKU_LIST;
                }
            } else {
                BillingLogger.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                billingResult = BillingResults.EMPTY_SKU_TYPE;
            }
        }
        // Reached only on failure paths; the null second argument means there are no SKU details
        // to show.
        callback.deliver(billingResult, null);
    }

    public DonateDialogClickListener(MainActivity activity, DonateParams params) {
        this.activity = activity;
        this.params = params;
    }
}
