/*
 * Listener for one banner ad view. On success it swaps the container's contents for adView, shows
 * the container and logs adTag. On error it logs the tag with the error's b value and, if a
 * fallback layout id was given, has the manager apply it to the container. A click logs
 * adTag_Clicked.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public final class BannerAdListener extends a5.c_2 {
    public final String adTag;

    public final Activity activity;

    /**
     * Nullable fallback layout id; null leaves the container as it is on error.
     */
    public final Integer resId;

    public final FrameLayout container;

    public final a5.g_2 adView;

    public BannerAdListener(String adTag, Activity activity, Integer resId, FrameLayout container, a5.g_2 adView) {
        this.adTag = adTag;
        this.activity = activity;
        this.resId = resId;
        this.container = container;
        this.adView = adView;
    }

    // Puts the ad view into the container and shows it
    @Override
    public final void e() {
        container.setVisibility(View.VISIBLE);
        // Clearing first leaves adView as the only child, so repeated calls don't add it twice.
        container.removeAllViews();
        container.addView(adView);
        AdHolder.manager.showView(container);
        AdHolder.manager.logEvent(adTag, null, null, activity);
    }

    @Override
    public final void c(a5.k_2 adError) {
        AdHolder.AdManager manager = AdHolder.manager;
        // Appending an empty string turns the b value into a String for the log.
        manager.logEvent(null, adTag, adError.b + "", activity);
        Integer layoutId = resId;
        if (layoutId != null) {
            manager.applyLayout(container, activity, layoutId);
        }

    }

    @Override
    public final void N() {
        AdHolder.manager.logEvent(adTag + "_Clicked", null, null, activity);
    }
}
