// Stand-in (stubs/) for the ads SDK's interstitial load callback: k(ad) gets an s5.a_2.
package s5;

public abstract class b_2 extends a5.d_2 {
}
