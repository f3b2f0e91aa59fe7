// Stand-in (stubs/) for the ads SDK's full-screen ad: c(callback) sets its content callback; a show
// reports shown, then dismissed, to that callback on the main looper (the callback may be set just
// after the show call).
package a5;

import android.os.Handler;
import android.os.Looper;

public abstract class h_2 {
    private j_2 callback;

    public final void c(j_2 callback) {
        this.callback = callback;
    }

    protected final void show() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) {
                callback.c();
            }
        });
        handler.post(() -> {
            if (callback != null) {
                callback.a();
            }
        });
    }
}
