// Stand-in (stubs/) for the billing library's product-id entry of a product query.
package billing;

public final class SkuItem {
    public final String sku;

    public SkuItem(String sku) {
        this.sku = sku;
    }
}
