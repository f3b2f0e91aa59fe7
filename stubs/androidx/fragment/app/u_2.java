// Stand-in (stubs/) for the billing library's BillingClient base type, the declared type of
// MainActivity.billingClient; billing.BillingConnection (b3.b_2) is the client itself.
package androidx.fragment.app;

public abstract class u_2 {
}
