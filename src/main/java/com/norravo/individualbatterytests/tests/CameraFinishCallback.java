package com.norravo.individualbatterytests.tests;

import app.ui.CommonUtils;

// Callback for clean exit
public final class CameraFinishCallback implements CommonUtils.CompletionCallback {
    public final CameraTestActivity activity;

    public CameraFinishCallback(CameraTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.finish();
    }
}
