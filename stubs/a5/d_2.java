// Stand-in (stubs/) for the ads SDK's load callback: k(ad) when an ad loaded, j(error) when none
// did. It also holds how the stand-in answers loads: on the main looper, after loadDelayMillis,
// with an ad for any unit id, or with a load error while failLoads is set. There is no network.
package a5;

import android.os.Handler;
import android.os.Looper;

public abstract class d_2 {
    /** Tests set this to make every ad load fail. */
    public static boolean failLoads;

    /** Tests set this to make loads answer later, as over a slow network. */
    public static long loadDelayMillis;

    public abstract void k(Object ad);

    public abstract void j(k_2 error);

    /** Answers this load with ad, or with a load error while failLoads is set. */
    public final void answer(Object ad) {
        post(() -> {
            if (failLoads) {
                j(new k_2("No ad loaded"));
            } else {
                k(ad);
            }
        });
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, loadDelayMillis);
    }
}
