package billing;

import com.android.billingclient.api.Purchase;
import com.norravo.individualbatterytests.StartActivity;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import ads.AdHolder;

/**
 * Receives the start screen's purchase query. Donations are counted as PurchaseListener counts
 * them (a purchase whose product ids contain "donate" adds one to AdHolder.donateCount), then
 * StartActivity.proceed moves on whatever the result was.
 */
public final class PurchaseCheckListener {
    public final StartActivity activity;

    public PurchaseCheckListener(StartActivity activity) {
        this.activity = activity;
    }

    public final void c(b3.e_2 billingResult, List purchases) {
        if (purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                ArrayList skuList = new ArrayList();
                // "productIds" wins when present, as in PurchaseListener.
                if (purchase.c.has("productIds")) {
                    JSONArray productIds = purchase.c.optJSONArray("productIds");
                    for (int i = 0; productIds != null && i < productIds.length(); i++) {
                        skuList.add(productIds.optString(i));
                    }
                } else if (purchase.c.has("productId")) {
                    skuList.add(purchase.c.optString("productId"));
                }
                if (skuList.toString().contains("donate")) {
                    AdHolder.donateCount++;
                }
            }
        }
        StartActivity.proceed(activity);
    }
}
