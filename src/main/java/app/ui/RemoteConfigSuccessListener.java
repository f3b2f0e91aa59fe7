package app.ui;

import android.util.Log;

import com.norravo.individualbatterytests.MainActivity;

import listeners.SuccessListener;

/**
 * Success listener of the remote-config fetch started in MainActivity.onResume: activates the
 * fetched values and logs whether anything new became active.
 */
public final class RemoteConfigSuccessListener implements SuccessListener {
    public final MainActivity activity;
    public final ya.d_2 remoteConfig;

    public RemoteConfigSuccessListener(MainActivity activity, ya.d_2 remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onSuccess(Object result) {
        boolean updated = remoteConfig.activate();
        Log.d("BatteryTests", "Remote config fetched, updated: " + updated);
    }
}
