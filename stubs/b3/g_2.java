// Stand-in (stubs/) for the billing library's SkuDetailsParams under its short name; it is
// billing.DonateParams (skuType, skus).
package b3;

public final class g_2 extends billing.DonateParams {
}
