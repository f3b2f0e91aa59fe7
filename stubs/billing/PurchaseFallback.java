// Stand-in (stubs/) for the billing library's timeout answer of a product query: the callback gets
// SERVICE_TIMEOUT and no products.
package billing;

import donate.ResultCallback;

public final class PurchaseFallback implements Runnable {
    public final ResultCallback callback;

    public PurchaseFallback(ResultCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.deliver(BillingResults.SERVICE_TIMEOUT, null);
    }
}
