/*
 * Closes the given A screen when onComplete is called; A hands it to CommonUtils.handleBackOnTest
 * after a back press.
 */
package com.norravo.individualbatterytests.tests;

import app.ui.CommonUtils;

public final class FinishCallback implements CommonUtils.CompletionCallback {
    public final A activity;

    public FinishCallback(A activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        this.activity.finish();
    }
}
