package app.ui;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

/**
 * Runnable that shows the stored message as a short toast for the stored activity.
 */
public final class ToastRunnable implements Runnable {

    public final Activity activity;
    public final String message;

    public ToastRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        // Any exception from building or showing the toast is logged under "texts" and swallowed,
        // so run never throws it to the caller.
        try {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.d("texts", "toast: " + e.getLocalizedMessage());
        }
    }
}
