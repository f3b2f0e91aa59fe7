/*
 * Listener whose a callback ignores the status it receives and initializes AdManager for the start
 * screen. It passes an InterstitialLoader as the failure callback.
 */
package app.ui;

import ads.AdManager;

import com.norravo.individualbatterytests.StartActivity;

public final class StartActivityInitListener implements f5.b_2 {
    public final StartActivity activity;

    public StartActivityInitListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void a(f5.a_2 status) {
        InterstitialLoader loader = new InterstitialLoader(activity);
        AdManager.Companion.initialize(activity, loader, null);
    }
}
