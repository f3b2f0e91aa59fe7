/*
 * Callback for a setup result on the client kept in the static MainActivity.billingClient. On a
 * zero result code, a handles the existing purchases through a PurchaseListener, shows the native
 * ad and wires the donate button to a DonateDialogClickListener holding ten fixed product ids. Any
 * other code only shows the ad. Method b tears the shared client down: it calls d.b(), clears and
 * flags its connection object, unbinds when bound, shuts down the executor and finally sets field
 * a to 3.
 */
package app.ui;

import android.text.TextUtils;
import android.widget.Button;

import com.simpleapps.admaster.nativeTemplates.TemplateView;
import com.norravo.individualbatterytests.MainActivity;
import com.norravo.individualbatterytests.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class DonateBillingListener implements b3.c_2 {
    public final MainActivity activity;

    public DonateBillingListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(b3.e_2 billingResult) {
        if (billingResult.a == 0) { // OK
            ArrayList skuList = new ArrayList();
            skuList.add("donate_10");
            skuList.add("donate_20");
            skuList.add("donate_50");
            skuList.add("donate_100");
            skuList.add("donate_1000");
            skuList.add("donate_200");
            skuList.add("donate_300");
            skuList.add("donate_500");
            skuList.add("donate_750");
            skuList.add("donate_1500");
            // params gets its own copy, so later changes to skuList do not reach the params given
            // to the donate dialog.
            ArrayList skuCopy = new ArrayList(skuList);
            b3.g_2 params = new b3.g_2();
            params.skuType = "inapp";
            params.skus = skuCopy;

            // When the shared client is null, no purchase handling runs, but the ad and the donate
            // button below are still set up.
            androidx.fragment.app.u_2 bclient = MainActivity.billingClient;
            if (bclient != null) {
                PurchaseListener purchaseListener = new PurchaseListener(activity);
                b3.b_2 billingClient = (b3.b_2) bclient;
                b3.e_2 list_result;
                // handlePurchases receives o6.b_2.v directly when o() is false or when w below
                // returns null. Only a non-null w result skips the direct call here.
                if (!billingClient.o()) {
                    list_result = b3.t_2.l;
                    o6.r_2 iteratorInit = o6.t_2.s;
                    purchaseListener.handlePurchases(o6.b_2.v);
                } else {
                    String str = "inapp";
                    if (TextUtils.isEmpty(str)) {
                        o6.i_2.g("BillingClient", "Please provide a valid product type.");
                        list_result = b3.t_2.g;
                        o6.r_2 iteratorInit = o6.t_2.s;
                        purchaseListener.handlePurchases(o6.b_2.v);
                    } else {
                        // w receives the b3.n task, a 30000L value and a b3.k_2 built from the
                        // same listener.
                        if (billingClient.w(new b3.n(billingClient, purchaseListener), 30000L, new b3.k_2(purchaseListener, 0), billingClient.q()) == null) {
                            list_result = billingClient.s();
                            o6.r_2 iteratorInit = o6.t_2.s;
                            purchaseListener.handlePurchases(o6.b_2.v);
                        }
                    }
                }
            }
            TemplateView madv = (TemplateView) activity.findViewById(R.id.adView);
            CommonUtils.INSTANCE.showNativeAd(madv, activity, activity.u);

            // The donate button is wired only on a zero result; other codes leave its click
            // handler as it was.
            Button donate = (Button) activity.findViewById(R.id.donate);
            DonateDialogClickListener listener = new DonateDialogClickListener(activity, params);
            donate.setOnClickListener(listener);

        } else {
            TemplateView madv = (TemplateView) activity.findViewById(R.id.adView);
            CommonUtils.INSTANCE.showNativeAd(madv, activity, activity.u);
        }
    }

    @Override
    public final void b() {
        androidx.fragment.app.u_2 client = MainActivity.billingClient;
        // A null shared client throws NullPointerException here, before the try, so the finally
        // block does not run in that case.
        Objects.requireNonNull(client);
        b3.b_2 clientImpl = (b3.b_2) client;
        try {
            clientImpl.d.b();
            if (clientImpl.g != null) {
                b3.s_2 serviceConnection = clientImpl.g;
                synchronized (serviceConnection.a) {
                    serviceConnection.c = null;
                    serviceConnection.b = true;
                }
            }
            // Unbinding needs both g and f to be non-null; f is cleared afterwards either way.
            if (clientImpl.g == null || clientImpl.f == null) {
            } else {
                o6.i_2.f("BillingClient", "Unbinding from service.");
                clientImpl.e.unbindService(clientImpl.g);
                clientImpl.g = null;
            }
            clientImpl.f = null;
            ExecutorService executorService = clientImpl.s;
            if (executorService != null) {
                executorService.shutdownNow();
                clientImpl.s = null;
            }
        } catch (Exception e) {
            o6.i_2.h("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            // Runs even after an exception above has been logged, so a ends at 3 on every path
            // through the try.
            clientImpl.a = 3;
        }
    }
}
