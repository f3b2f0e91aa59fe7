// Stand-in (stubs/) for the reward listener handed to the test-exit interstitial's show: s is its
// one instance; it does nothing, as an interstitial gives no reward.
package ya;

public final class c_2 implements a5.o_2 {
    public static final c_2 s = new c_2();
}
