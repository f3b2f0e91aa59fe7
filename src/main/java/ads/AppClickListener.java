/*
 * Click handler for one promoted app entry. Each click logs an event named after the app, then
 * builds a VIEW intent and hands it to the shared manager to start.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class AppClickListener implements View.OnClickListener {

    public final String appName;

    public final Activity activity;

    public final String url;

    /**
     * Read only when url is null; its packageName then forms the store link, e.g. package
     * com.example.app gives ...details?id=com.example.app.
     */
    public final AppListModel.AppDetails appDetails;

    public AppClickListener(String appName, Activity activity, String url, AppListModel.AppDetails appDetails) {
        this.appName = appName;
        this.activity = activity;
        this.url = url;
        this.appDetails = appDetails;
    }

    @Override
    public final void onClick(View view) {
        // The event name is built from the app name, e.g. appName Foo logs Click_INGROWN_APP_Foo.
        AdHolder.manager.logEvent("Click_INGROWN_APP_" + appName, null, null, activity);
        Intent i = new Intent("android.intent.action.VIEW");
        // Without an explicit url, open the app's store page
        i.setData(Uri.parse(url == null
                ? "https://play.google.com/store/apps/details?id=" + appDetails.packageName
                : url));
        AdHolder.manager.startIntent(activity, i);

    }

}
