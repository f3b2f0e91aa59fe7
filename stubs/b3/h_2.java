// Stand-in (stubs/) for the billing library's timeout answer of an acknowledge request.
package b3;

import billing.BillingResults;

import w4.n;

public final class h_2 implements Runnable {
    public final n listener;

    public h_2(n listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.b(BillingResults.SERVICE_TIMEOUT);
    }
}
