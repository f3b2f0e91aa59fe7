/*
 * Takes the native ad passed to b, builds an AdViewLoader from the log tag, activity, ad and
 * container, and posts it with runOnUiThread so the view work runs on the main thread whatever
 * thread b was called on.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

public final class UiThreadAdCallback  implements o5.b_2.c_2  {

    public final Activity activity;

    public final String adTypeLog;

    public final FrameLayout frameLayout;

    public UiThreadAdCallback(Activity activity, String adTypeLog, FrameLayout frameLayout) {
        this.activity = activity;
        this.adTypeLog = adTypeLog;
        this.frameLayout = frameLayout;

    }

    @Override
    public final void b(o5.b_2 nativeAd) {

        AdViewLoader loader = new AdViewLoader(adTypeLog, activity, nativeAd, frameLayout);
        activity.runOnUiThread(loader);
    }

}
