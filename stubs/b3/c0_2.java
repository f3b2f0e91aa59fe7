// Stand-in (stubs/) for the billing library's acknowledge task: marks the recorded purchase with
// the token as acknowledged (OK), or answers item-not-owned; the answer goes to AcknowledgePurchaseListener on the main
// looper.
package b3;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.concurrent.Callable;

import app.ui.AcknowledgePurchaseListener;

public final class c0_2 implements Callable<Object> {
    public final b_2 client;
    public final a_2 params;
    public final AcknowledgePurchaseListener listener;

    public c0_2(b_2 client, a_2 params, AcknowledgePurchaseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() throws JSONException {
        e_2 result = new e_2(8, "Item is not owned by the user.");
        for (Purchase purchase : client.purchases("inapp")) {
            if (params.a.equals(purchase.c.optString("purchaseToken"))) {
                purchase.c.put("acknowledged", true);
                result = billing.BillingResults.OK;
            }
        }
        final e_2 answer = result;
        client.q().post(() -> listener.onAcknowledgePurchaseResponse(answer));
        return null;
    }
}
