/*
 * Holds the preferences, the config object and the activity as final fields for the c3.q_2.b_2
 * interface; no methods are declared here.
 */
package ads;

import android.app.Activity;
import android.content.SharedPreferences;

public final class SettingsCallback implements c3.q_2.b_2 {
    public final SharedPreferences prefs;

    public final zb.d_2 config;

    public final Activity activity;

    public SettingsCallback(SharedPreferences prefs, zb.d_2 config, Activity activity) {
        this.prefs = prefs;
        this.config = config;
        this.activity = activity;
    }
}
