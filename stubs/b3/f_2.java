// Stand-in (stubs/) for the billing library's PurchasesUpdatedListener.
package b3;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface f_2 {
    void g(e_2 billingResult, List<? extends Purchase> purchases);
}
