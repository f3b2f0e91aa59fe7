// Stand-in (stubs/) for the billing library's table of fixed results (response codes as the billing
// library documents them: 0 OK, 5 developer error, -1 service disconnected, -2 feature not
// supported, -3 service timeout). b3.t_2 names some of them by letter.
package billing;

import b3.e_2;

public class BillingResults {
    public static final e_2 OK = new e_2(0, "");
    public static final e_2 SERVICE_DISCONNECTED = new e_2(-1, "Service connection is disconnected.");
    public static final e_2 SERVICE_TIMEOUT = new e_2(-3, "Timeout communicating with service.");
    public static final e_2 EMPTY_SKU_TYPE = new e_2(5, "SKU type can't be empty.");
    public static final e_2 EMPTY_SKU_LIST = new e_2(5, "SKU list can't be empty.");
    public static final e_2 SUBSCRIPTIONS_NOT_SUPPORTED = new e_2(-2, "Client doesn't support subscriptions.");
    public static final e_2 EXTRA_PARAMS_NOT_SUPPORTED = new e_2(-2, "Client doesn't support extra params.");
    public static final e_2 MULTI_ITEM_NOT_SUPPORTED = new e_2(-2, "Client doesn't support multi-item purchases.");
    public static final e_2 PRODUCT_DETAILS_NOT_SUPPORTED = new e_2(-2, "Client doesn't support ProductDetails.");
    public static final e_2 OFFER_TOKENS_NOT_SUPPORTED = new e_2(-2, "Client doesn't support offer tokens.");
}
