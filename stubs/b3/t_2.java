// Stand-in (stubs/) for the billing library's fixed results under the letters the code uses; it is
// billing.BillingResults (l = service disconnected, g = empty product type).
package b3;

import billing.BillingResults;

public final class t_2 extends BillingResults {
    public static final e_2 l = SERVICE_DISCONNECTED;
    public static final e_2 g = EMPTY_SKU_TYPE;
    public static final e_2 i = new e_2(5, "Invalid purchase token.");
    public static final e_2 b = new e_2(-2, "Client doesn't support acknowledging purchases.");
}
