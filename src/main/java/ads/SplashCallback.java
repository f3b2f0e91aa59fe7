/*
 * Callback for the shown splash ad: both a() and b() end the splash through listener.onFinished,
 * and b() first sets AdHolder.isSplashWaiting to true.
 */
package ads;

public final class SplashCallback extends a5.j_2 {
    public final AdHolder.AdManager.SplashListener listener;

    public SplashCallback(AdHolder.AdManager.SplashListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a() {
        listener.onFinished();
    }

    @Override
    public final void b(a5.a_2 adError) {
        AdHolder.isSplashWaiting = true;
        listener.onFinished();
    }
}
