// Stand-in (stubs/) for the reward listener handed to the splash interstitial's show: r is its one
// instance; it does nothing, as an interstitial gives no reward.
package c0;

public final class i_2 implements a5.o_2 {
    public static final i_2 r = new i_2();
}
