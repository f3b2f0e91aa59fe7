/*
 * Finishes the given D activity when CommonUtils reports completion, so handleBackOnTest can close
 * the camera test from its back-press dialog.
 */
package com.norravo.individualbatterytests.tests;

import app.ui.CommonUtils;

// Callback for clean exit
public final class CameraFinishCallback implements CommonUtils.CompletionCallback {
    public final D activity;

    public CameraFinishCallback(D activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.finish();
    }
}
