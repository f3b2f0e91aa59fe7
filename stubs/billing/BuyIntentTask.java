// Stand-in (stubs/) for the billing library's buy-intent request. There is no store to pay in, so
// the answer is always BILLING_UNAVAILABLE (3) with a debug message, and no BUY_INTENT: no purchase
// is ever completed.
package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class BuyIntentTask implements Callable<Bundle> {
    public final BillingConnection client;
    public final String sku;
    public final String skuType;

    public BuyIntentTask(BillingConnection client, String sku, String skuType) {
        this.client = client;
        this.sku = sku;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 3);
        answer.putString("DEBUG_MESSAGE", "Billing is unavailable: no store is connected, " + sku + " was not bought.");
        return answer;
    }
}
