// Stand-in (stubs/) for the ads SDK's reward listener that a full-screen show takes. Interstitials
// give no reward, so the stand-in never calls it.
package a5;

public interface o_2 {
}
