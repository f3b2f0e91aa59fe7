// Stand-in (stubs/) for the billing library's BillingClient as the readable code names it
// (b3.b_2 is the client itself). There is no Play billing service: tasks run at once on the
// calling thread and post their answers to the main looper; the product catalogue below is the
// only fixed data (the donation products, priced in rupees); no purchase is ever completed.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public abstract class BillingConnection extends androidx.fragment.app.u_2 {
    static final String[] PRODUCT_IDS = {"donate_10", "donate_20", "donate_50", "donate_100", "donate_200",
            "donate_300", "donate_500", "donate_750", "donate_1000", "donate_1500"};
    static final long[] PRICES = {10, 20, 50, 100, 200, 300, 500, 750, 1000, 1500};

    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final String libraryVersion = "stand-in";
    public boolean subscriptionsSupported = true;
    public boolean extraParamsSupported = true;
    public boolean multiItemSupported = true;
    public boolean productDetailsSupported = false;
    public boolean offerTokensSupported = true;
    public boolean packageNameSupported = true;
    public boolean api9Supported = true;
    public boolean pendingPurchasesEnabled;
    public boolean alternativeBillingEnabled = false;

    protected BillingConnection(boolean enablePendingPurchases, Context context) {
        this.pendingPurchasesEnabled = enablePendingPurchases;
        this.context = context;
    }

    public abstract boolean isReady();

    /** Hands a result (and no purchase) to the purchases-updated listener. */
    public abstract void notifyPurchasesUpdated(ResponseInfo result);

    /**
     * Runs the task at once on the calling thread and returns its finished Future. With no service
     * to wait for, the task cannot time out, so onTimeout is never needed.
     */
    public Future executeAsync(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        FutureTask future = new FutureTask(task);
        future.run();
        return future;
    }

    public Handler getHandler() {
        return mainHandler;
    }

    public b3.e_2 getFallbackResult() {
        return BillingResults.SERVICE_DISCONNECTED;
    }

    /** The catalogue entry for productId of the given type, or null when the store does not sell it. */
    SkuDetails findProduct(String skuType, String productId) {
        for (int i = 0; i < PRODUCT_IDS.length; i++) {
            if (PRODUCT_IDS[i].equals(productId) && "inapp".equals(skuType)) {
                Map<String, Object> json = new HashMap<>();
                json.put("productId", productId);
                json.put("type", skuType);
                json.put("price", String.format(Locale.US, "\u20b9%,d.00", PRICES[i]));
                json.put("price_amount_micros", PRICES[i] * 1000000L);
                json.put("price_currency_code", "INR");
                json.put("packageName", context.getPackageName());
                return new SkuDetails(new JSONObject(json));
            }
        }
        return null;
    }
}
