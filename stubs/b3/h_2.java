// Stand-in (stubs/) for the billing library's timeout answer of an acknowledge request.
package b3;

import billing.BillingResults;

import app.ui.AcknowledgePurchaseListener;

public final class h_2 implements Runnable {
    public final AcknowledgePurchaseListener listener;

    public h_2(AcknowledgePurchaseListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(BillingResults.SERVICE_TIMEOUT);
    }
}
