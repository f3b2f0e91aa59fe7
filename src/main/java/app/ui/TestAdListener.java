/*
 * Callback set for TestStartAd. Method a preloads the high and medium start interstitial ids
 * through AdManager and then proceeds, b proceeds without preloading, and c does nothing.
 */
package app.ui;

import ads.AdManager;

import com.norravo.individualbatterytests.R;
import com.norravo.individualbatterytests.TestStartAd;

import kotlin.collections.CollectionsKt;

public final class TestAdListener extends a5.j_2 {
    public final TestStartAd ad;

    public TestAdListener(TestStartAd testStartAd) {
        super();
        ad = testStartAd;
    }

    @Override
    public final void a() {
        AdManager.Companion.loadInterstitials(this.ad, CollectionsKt.listOf(R.string.startIntersHighAdId, R.string.startIntersMedAdId));
        TestStartAd.proceed(ad);
    }

    @Override
    public final void b(a5.a_2 adError) {
        TestStartAd.proceed(ad);
    }

    @Override
    public final void c() {
    }
}
