/*
 * Listener for a native ad that overrides only the error path. It logs adTag with the error's b
 * value and, when resId is set, asks the manager to apply that layout to the container as a
 * fallback.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

public final class NativeAdListener extends a5.c_2 {
    public final String adTag;

    public final Activity activity;

    /**
     * Null skips the fallback layout and leaves the container untouched.
     */
    public final Integer resId;

    public final FrameLayout container;

    public NativeAdListener(String adTag, Activity activity, Integer resId, FrameLayout container) {
        this.adTag = adTag;
        this.activity = activity;
        this.resId = resId;
        this.container = container;
    }

    @Override
    public final void c(a5.k_2 adError) {
        AdHolder.AdManager manager = AdHolder.manager;
        manager.logEvent(null, adTag, adError.b, activity);
        Integer layoutId = resId;
        if (layoutId != null) {
            manager.applyLayout(container, activity, layoutId);
        }

    }
}
