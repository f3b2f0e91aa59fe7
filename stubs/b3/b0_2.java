// Stand-in (stubs/) for the billing library's timeout answer of the start screen's purchase query.
package b3;

import billing.BillingResults;
import billing.PurchaseCheckListener;

public final class b0_2 implements Runnable {
    public final PurchaseCheckListener listener;

    public b0_2(PurchaseCheckListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.c(BillingResults.SERVICE_TIMEOUT, o6.b_2.v);
    }
}
