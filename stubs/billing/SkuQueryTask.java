// Stand-in (stubs/) for the billing library's product query: looks the asked ids up in the
// stand-in's catalogue and hands OK and the products found to the callback on the main looper.
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import donate.ResultCallback;

public final class SkuQueryTask implements Callable<Object> {
    public final BillingConnection client;
    public final String skuType;
    public final List skuItems;
    public final ResultCallback callback;

    public SkuQueryTask(BillingConnection client, String skuType, List skuItems, ResultCallback callback) {
        this.client = client;
        this.skuType = skuType;
        this.skuItems = skuItems;
        this.callback = callback;
    }

    @Override
    public Object call() {
        final List<SkuDetails> found = new ArrayList<>();
        for (SkuItem item : (List<SkuItem>) skuItems) {
            SkuDetails details = client.findProduct(skuType, item.sku);
            if (details != null) {
                found.add(details);
            }
        }
        client.getHandler().post(() -> callback.deliver(BillingResults.OK, found));
        return null;
    }
}
