// Stand-in (stubs/) for the billing library's BillingFlowParams: what one purchase flow asks for.
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseFlowParams {
    public boolean hasSkuPackage;
    public String accountId;
    public String obfuscatedProfileId;
    public UpdateParams updateParams;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean offerPersonalized;
    public List productDetailsList;

    public static final class UpdateParams {
        public String oldSkuPurchaseToken;
        public int prorationMode;
    }

    public static final class ProductParams {
    }
}
