// Stand-in (stubs/) for the billing library's BillingClient under its short name; it is
// billing.BillingConnection. Setup answers OK on the main looper; purchase queries find only the
// purchases a test recorded with addPurchaseForTest (none otherwise: the user is unpaid).
package b3;

import android.content.Context;
import android.os.Handler;
import android.os.IInterface;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import billing.BillingConnection;
import billing.BillingResults;
import billing.ResponseInfo;

public class b_2 extends BillingConnection {
    static final List<Purchase> purchases = new ArrayList<>();
    static b_2 connected;

    /** Connection state: 0 not connected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Holds the purchases-updated listener until the connection is ended. */
    public final Updates d;
    public final Context e;
    /** The billing service; the stand-in binds none. */
    public IInterface f;
    public s_2 g;
    /** Whether purchases can be acknowledged. */
    public boolean k = true;
    /** Worker threads; the stand-in runs tasks on the calling thread and starts none. */
    public ExecutorService s;

    public b_2(boolean enablePendingPurchases, Context context, f_2 listener) {
        super(enablePendingPurchases, context);
        this.e = context;
        this.d = new Updates(listener);
    }

    /**
     * Test hook: records an unacknowledged purchase of productId that purchase queries then find,
     * and hands it to the last connected client's purchases-updated listener on the main looper.
     */
    public static Purchase addPurchaseForTest(String productId) {
        Map<String, Object> json = new HashMap<>();
        json.put("productId", productId);
        json.put("purchaseToken", "test-token-" + (purchases.size() + 1));
        json.put("purchaseState", 0);
        json.put("acknowledged", false);
        final Purchase purchase = new Purchase(new JSONObject(json));
        purchases.add(purchase);
        final b_2 client = connected;
        if (client != null && client.o()) {
            client.q().post(() -> {
                if (client.d.a != null) {
                    client.d.a.g(BillingResults.OK, Collections.singletonList(purchase));
                }
            });
        }
        return purchase;
    }

    /** Test hook: forgets every purchase recorded by addPurchaseForTest and the last connected client. */
    public static void clearPurchasesForTest() {
        purchases.clear();
        connected = null;
    }

    /** The recorded purchases ("inapp" is the only type the stand-in sells). */
    List<Purchase> purchases(String skuType) {
        return "inapp".equals(skuType) ? new ArrayList<>(purchases) : new ArrayList<Purchase>();
    }

    /** startConnection: answers OK on the main looper unless the connection was ended first. */
    public void p(c_2 listener) {
        if (o()) {
            listener.a(BillingResults.OK);
            return;
        }
        a = 1;
        final s_2 connection = new s_2(listener);
        g = connection;
        connected = this;
        q().post(() -> {
            c_2 setupListener;
            synchronized (connection.a) {
                setupListener = connection.b ? null : connection.c;
            }
            if (setupListener != null) {
                a = 2;
                setupListener.a(BillingResults.OK);
            }
        });
    }

    @Override
    public boolean isReady() {
        return a == 2;
    }

    public boolean o() {
        return isReady();
    }

    public Future w(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        return executeAsync(task, timeoutMs, onTimeout, handler);
    }

    public Handler q() {
        return getHandler();
    }

    public e_2 s() {
        return getFallbackResult();
    }

    @Override
    public void notifyPurchasesUpdated(ResponseInfo result) {
        e_2 billingResult = result instanceof e_2 ? (e_2) result : new e_2(result.responseCode, result.debugMessage);
        if (d.a != null) {
            d.a.g(billingResult, null);
        }
    }

    public static final class Updates {
        public f_2 a;

        Updates(f_2 listener) {
            this.a = listener;
        }

        /** Stops delivering purchase updates. */
        public void b() {
            a = null;
        }
    }
}
