package app.ui;

import android.util.Log;

import com.norravo.individualbatterytests.MainActivity;

import listeners.FailureListener;

/**
 * Failure listener of the remote-config fetch started in MainActivity.onResume: logs the failure,
 * the values already active stay in use.
 */
public final class RemoteConfigFailureListener implements FailureListener {
    public final MainActivity activity;

    public RemoteConfigFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.d("BatteryTests", "Remote config fetch failed: " + e.getLocalizedMessage());
    }
}
