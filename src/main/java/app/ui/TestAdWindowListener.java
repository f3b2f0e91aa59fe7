package app.ui;

import com.norravo.individualbatterytests.TestStartAd;

public final class TestAdWindowListener extends k5.b_2 {
    public final TestStartAd ad;

    public TestAdWindowListener(TestStartAd testStartAd) {
        super();
        ad = testStartAd;
    }

    /**
     * On a load error the screen proceeds without showing an ad.
     */
    @Override
    public final void j(a5.k_2 loadError) {
        TestStartAd.proceed(this.ad);
    }

    @Override
    public final void k(Object loadedAd) {
        k5.a_2 interstitialAd = (k5.a_2) loadedAd;
        // If the window is not shown, the ad is dropped and the screen proceeds without it, as it
        // does on any exception here.
        try {
            // only show the ad while the activity window is visible
            if (ad.getWindow().getDecorView().getRootView().isShown()) {
                interstitialAd.e(this.ad);
                interstitialAd.c(new TestAdListener(this.ad));
            } else {
                TestStartAd.proceed(this.ad);
            }
        } catch (Exception e) {
            TestStartAd.proceed(this.ad);
        }
    }
}
