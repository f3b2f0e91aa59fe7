// Stand-in (stubs/) for the billing library's timeout answer of the home screen's purchase query:
// PurchaseListener gets an empty purchase list.
package b3;

import app.ui.PurchaseListener;

public final class k_2 implements Runnable {
    public final PurchaseListener listener;

    public k_2(PurchaseListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.handlePurchases(o6.b_2.v);
    }
}
