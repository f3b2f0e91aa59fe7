package com.norravo.individualbatterytests.tests;

import app.ui.CommonUtils;

// Callback for clean exit
public final class WebsiteFinishCallback implements CommonUtils.CompletionCallback {
    public final WebsiteTestActivity activity;

    public WebsiteFinishCallback(WebsiteTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.finish();
    }
}
