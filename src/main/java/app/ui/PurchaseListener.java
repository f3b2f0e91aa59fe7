/*
 * Counts donation purchases in a billing purchase list and, when no donation has been counted,
 * shows a native ad in the main screen's ad view. The count lives in the static
 * AdHolder.donateCount, which is only incremented here and never reset, so a donation seen in an
 * earlier call still suppresses the ad.
 */
package app.ui;

import android.view.View;

import ads.AdHolder;

import com.android.billingclient.api.Purchase;
import com.simpleapps.admaster.nativeTemplates.TemplateView;
import com.norravo.individualbatterytests.MainActivity;
import com.norravo.individualbatterytests.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PurchaseListener {
    public final MainActivity activity;

    public PurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * An empty list skips the loop and goes straight to the ad check.
     */
    public final void handlePurchases(List list) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(list, "list");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            Objects.requireNonNull(purchase);
            ArrayList skuList = new ArrayList();
            // Product ids come from a productIds array when present, else from a single productId
            // field; a purchase with neither contributes nothing.
            if (purchase.c.has("productIds")) {
                JSONArray productIds = purchase.c.optJSONArray("productIds");
                if (productIds != null) {
                    int length = productIds.length();
                    for (int i = 0; i < length; i++) {
                        skuList.add(productIds.optString(i));
                    }
                }
            } else if (purchase.c.has("productId")) {
                skuList.add(purchase.c.optString("productId"));
            }
            String skusText = skuList.toString();
            Intrinsics.checkNotNullExpressionValue(skusText, "s.skus.toString()");
            // A case-sensitive substring test on the list's text, so "[donate_small, pro]"
            // matches; each matching purchase adds one, however many of its ids match.
            if (StringsKt.contains(skusText, "donate", false)) {
                AdHolder.AdManager manager = AdHolder.manager;
                AdHolder.donateCount++;
            }
        }
        // Ads are shown only when no donation was purchased
        if (AdHolder.donateCount == 0) {
            View findViewById = activity.findViewById(R.id.adView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.adView)");
            TemplateView view = (TemplateView) findViewById;
            // If showing the native ad throws, the ad view is hidden (GONE) instead of the
            // exception being passed on.
            try {
                CommonUtils commonUtils = CommonUtils.INSTANCE;
                androidx.lifecycle.l_2 lifecycle = activity.u;
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                commonUtils.showNativeAd(view, activity, lifecycle);
            } catch (Exception e) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
