/*
 * Test helpers that set the battery and network state the app reads, and turn an activity's
 * visible text into one string. battery and wifi act on the application and on Robolectric
 * shadows, not on any one activity, so their state is there for activities built before or after
 * the call.
 */
package com.norravo.individualbatterytests;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The host's battery and network, given through Robolectric's shadows, and a reader of screens. */
public final class Device {
    private Device() {
    }

    /**
     * Scale 100 makes level the percentage. Because the broadcast is sticky, a receiver registered
     * later still gets the last one sent. The temperature extra is always 300.
     */
    public static void battery(int level, boolean charging) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, charging
                        ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra("temperature", 300);
        app.sendStickyBroadcast(intent);
    }

    public static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Attaches Wi-Fi capabilities to the current active network, so code that checks the
        // transport sees Wi-Fi.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The texts of the visible text views (buttons included) of an activity, one a line. */
    public static String screen(Activity activity) {
        // Lines follow a depth-first walk of the view tree, in child order.
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that isn't VISIBLE is skipped with its whole subtree, including GONE and
        // INVISIBLE parents.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views add no line, so blank labels leave no gaps.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
