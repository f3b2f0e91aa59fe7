// Stand-in (stubs/) for the billing library's buy-intent request with extra parameters; it answers
// as BuyIntentTask does (billing unavailable).
package billing;

import android.os.Bundle;

public final class BuyIntentExtraParamsTask extends BuyIntentTask {
    public BuyIntentExtraParamsTask(BillingConnection client, int apiVersion, String sku, String skuType,
            PurchaseFlowParams params, Bundle extraParams) {
        super(client, sku, skuType);
    }
}
