package com.norravo.individualbatterytests;

import a5.k_2;

import s5.b_2;

/**
 * Load callback for the start interstitial ad.
 */
public final class AdLoadCallback extends b_2 {
    /**
     * Receives the loaded ad. The cast requires it to be an s5.a_2 instance.
     */
    @Override
    public final void k(Object o) {
        s5.a_2 ad = (s5.a_2) o;
    }

    /**
     * Load failures are ignored, and no retry or message follows.
     */
    @Override
    public final void j(k_2 adError) {}
}
