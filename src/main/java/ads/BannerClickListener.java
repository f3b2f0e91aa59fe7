/*
 * Click handler for an in-house banner. Each click logs Click_INGROWN_BANNER_ followed by the
 * banner name, then opens url through a VIEW intent started by the shared manager.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class BannerClickListener implements View.OnClickListener {
    public final String adName;

    public final String adType;

    public final Activity activity;

    public final String url;

    public BannerClickListener(String adName, Activity activity, String url) {
        // Fixed rather than passed in, so every instance logs under the INGROWN_BANNER prefix.
        adType = "INGROWN_BANNER";
        this.adName = adName;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        AdHolder.manager.logEvent("Click_" + adType + "_" + adName, null, null, activity);
        Intent i = new Intent("android.intent.action.VIEW");
        // Unlike AppClickListener there is no fallback, so url must be non-null here.
        i.setData(Uri.parse(url));
        AdHolder.manager.startIntent(activity, i);

    }
}
