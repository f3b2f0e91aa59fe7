/*
 * Setup callback used by the start screen for the shared MainActivity.billingClient. On a zero
 * code it submits a b3.o_2 task for "inapp" with a PurchaseCheckListener. Any other code goes
 * straight to StartActivity.proceed. Disconnection is only logged.
 */
package app.ui;

import android.util.Log;

import billing.PurchaseCheckListener;

import com.norravo.individualbatterytests.MainActivity;
import com.norravo.individualbatterytests.StartActivity;

public final class StartBillingListener implements b3.c_2 {
    public final StartActivity activity;

    public StartBillingListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void a(b3.e_2 billingResult) {
        Log.d("texts", "onBillingSetupFinished: " + billingResult.a);
        if (billingResult.a == 0) { // OK
            androidx.fragment.app.u_2 bclient = MainActivity.billingClient;
            // With a null client, this method returns without calling proceed or the listener.
            if (bclient != null) {
                PurchaseCheckListener listener = new PurchaseCheckListener(activity);
                b3.b_2 client = (b3.b_2) bclient;
                b3.e_2 result;
                if (client.o()) {
                    b3.o_2 task = new b3.o_2(client, "inapp", listener);
                    // A non-null w result returns at once. A null result, like o() being false,
                    // calls listener.c directly with a result taken from the client or the
                    // fallback.
                    if (client.w(task, 30000L, new b3.b0_2(listener, 0), client.q()) == null) {
                        result = client.s();
                    } else {
                        return;
                    }
                } else {
                    result = b3.t_2.l;
                }
                listener.c(result, null);
            }
        } else {
            StartActivity.proceed(activity);
        }
    }

    @Override
    public final void b() {
        Log.d("texts", "onBillingServiceDisconnected: ");
    }
}
