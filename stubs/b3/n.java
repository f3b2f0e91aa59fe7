// Stand-in (stubs/) for the billing library's purchase query as the home screen runs it: the
// recorded purchases go to app.ui.PurchaseListener on the main looper.
package b3;

import app.ui.PurchaseListener;

import java.util.List;
import java.util.concurrent.Callable;

public final class n implements Callable<Object> {
    public final b_2 client;
    public final PurchaseListener listener;

    public n(b_2 client, PurchaseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        final List purchases = client.purchases("inapp");
        client.q().post(() -> listener.handlePurchases(purchases));
        return null;
    }
}
