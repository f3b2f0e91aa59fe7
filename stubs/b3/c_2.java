// Stand-in (stubs/) for the billing library's BillingClientStateListener: a = setup finished,
// b = service disconnected.
package b3;

public interface c_2 {
    void a(e_2 billingResult);

    void b();
}
