/*
 * Callback for TestStartAd in which a and b run the same two steps: preload the high and medium
 * start interstitial ids through AdManager, then call TestStartAd.proceed.
 */
package app.ui;

import ads.AdManager;

import com.norravo.individualbatterytests.R;
import com.norravo.individualbatterytests.TestStartAd;

import kotlin.collections.CollectionsKt;

public final class TestAdLoadListener extends a5.j_2 {
    public final TestStartAd ad;

    public TestAdLoadListener(TestStartAd testStartAd) {
        super();
        ad = testStartAd;
    }

    @Override
    public final void a() {
        AdManager.Companion.loadInterstitials(this.ad, CollectionsKt.listOf(R.string.startIntersHighAdId, R.string.startIntersMedAdId));
        TestStartAd.proceed(this.ad);
    }

    @Override
    public final void b(a5.a_2 adError) {
        // Unlike TestAdListener.b, the error path here also preloads, so a load request always
        // comes before proceed.
        AdManager.Companion.loadInterstitials(this.ad, CollectionsKt.listOf(R.string.startIntersHighAdId, R.string.startIntersMedAdId));
        TestStartAd.proceed(this.ad);
    }
}
