// Stand-in (stubs/) for the billing library's purchase query as the start screen runs it: OK and
// the recorded purchases of the type go to billing.PurchaseCheckListener on the main looper.
package b3;

import billing.BillingResults;
import billing.PurchaseCheckListener;

import java.util.List;
import java.util.concurrent.Callable;

public final class o_2 implements Callable<Object> {
    public final b_2 client;
    public final String skuType;
    public final PurchaseCheckListener listener;

    public o_2(b_2 client, String skuType, PurchaseCheckListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public Object call() {
        final List purchases = client.purchases(skuType);
        client.q().post(() -> listener.c(BillingResults.OK, purchases));
        return null;
    }
}
