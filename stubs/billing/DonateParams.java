// Stand-in (stubs/) for the billing library's SkuDetailsParams: the product type and product ids
// of one product query. b3.g_2 is the same object.
package billing;

import java.util.List;

public class DonateParams {
    public String skuType;
    public List skus;
}
