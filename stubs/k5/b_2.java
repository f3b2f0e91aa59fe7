// Stand-in (stubs/) for the load callback of the ads SDK's second interstitial type: k(ad) gets a
// k5.a_2.
package k5;

public abstract class b_2 extends a5.d_2 {
}
