/*
 * Finishes the given C activity when CommonUtils reports completion, so handleBackOnTest can close
 * the website test from its back-press dialog.
 */
package com.norravo.individualbatterytests.tests;

import app.ui.CommonUtils;

// Callback for clean exit
public final class WebsiteFinishCallback implements CommonUtils.CompletionCallback {
    public final C activity;

    public WebsiteFinishCallback(C activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.finish();
    }
}
