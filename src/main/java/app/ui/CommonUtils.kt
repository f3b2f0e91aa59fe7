/*
 * Shared helpers for the app's screens: window and toolbar setup, battery level and charging
 * reads, a network check, analytics and toast helpers, native and interstitial ad display, and a
 * stop-test confirmation. handleBackOnTest and showStopTestDialog report back through the small
 * callback interfaces declared here rather than through return values. The battery helpers keep no
 * receiver registered, because registerReceiver with a null receiver only returns the last sticky
 * BATTERY_CHANGED intent.
 */
package app.ui

import ads.AdHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.simpleapps.admaster.nativeTemplates.TemplateView
import com.norravo.individualbatterytests.R
import kotlin.math.roundToInt

/**
 * A singleton; extending Activity lets isNetworkConnected use CONNECTIVITY_SERVICE without
 * qualification.
 */
object CommonUtils : Activity() {

    /**
     * The title is set only when a toolbar is given, but the window changes always apply: the
     * screen is kept on and brightness is fixed at 0.75 on the 0 to 1 scale.
     */
    fun configureWindow(window: Window, toolbar: e.a_2?, title: String) {
        if (toolbar != null) {
            (toolbar as e.w_2).e.setTitle(title)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val layout: WindowManager.LayoutParams = window.attributes
        layout.screenBrightness = 0.75f
        window.attributes = layout
    }

    /**
     * A null toolbar makes this a no-op; otherwise context must be non-null, or the !! throws.
     */
    fun setupTitleBar(toolbar: e.a_2?, title: String, context: Context?, activity: Activity) {
        if (toolbar != null) {
            val toolbarNonNull = toolbar as e.w_2
            toolbarNonNull.e(0, 4)
            toolbarNonNull.e(16, 16)
            toolbarNonNull.e(0, 2)
            toolbarNonNull.e(0, 8)
            toolbarNonNull.e(0, 1)
            toolbarNonNull.e.j()
            toolbarNonNull.d_5.setPrimaryBackground(
                y0.a_2.b_2.b(
                    context!!,
                    R.drawable.title_bg
                )
            )
            // The custom bar is inflated without a parent, so its layout params, padding and
            // margins are set here before it is attached.
            val actionBarLayout: View = LayoutInflater.from(context)
                .inflate(R.layout.bar, null as ViewGroup?)
            actionBarLayout.setPadding(0, 0, 0, 0)
            val layoutParams: ViewGroup.MarginLayoutParams =
                ConstraintLayout.a_2(-1)
            layoutParams.setMargins(0, 0, 0, 0)
            actionBarLayout.layoutParams = layoutParams
            val textView: TextView = actionBarLayout.findViewById<View>(R.id.title) as TextView
            val imageView: ImageView = actionBarLayout.findViewById<View>(R.id.back) as ImageView
            // The ROOT-locale comparison means "Home" or "HOME" also hides the back icon,
            // regardless of device locale.
            if (title.lowercase(java.util.Locale.ROOT) == "home") {
                imageView.visibility = View.GONE
            }
            textView.text = title
            textView.textSize = 30.0f
            textView.setPadding(15, 0, 0, 0)
            imageView.setImageDrawable(
                y0.a_2.b_2.b(
                    context,
                    R.drawable.baseline_keyboard_backspace_black_48
                )
            )
            // Tapping the back icon runs FinishActivityListener for the given activity.
            imageView.setOnClickListener(FinishActivityListener(activity))
            toolbarNonNull.e.q(actionBarLayout)
        }
    }

    /**
     * Invoked by handleBackOnTest when the caller may continue, whether or not an ad was shown.
     */
    interface CompletionCallback {
        fun onComplete()
    }

    @JvmStatic
    fun handleBackOnTest(activity: Activity, callback: CompletionCallback) {
        Log.d("texts", "onBackExitOnTest: a")
        // An interstitial is used only when AdHolder.showCount is 0 and an ad is loaded; in every
        // other case onComplete runs immediately.
        if (
            AdHolder.showCount == 0 &&
            AdHolder.interstitialAd != null
        ) {
            Log.d("texts", "onBackExitOnTest: b")
            // The listener is attached before d is called, so it is in place for any event that
            // call raises. Both overrides, the one taking an error and the one without, reload an
            // interstitial from the two ad-id resources and then call onComplete.
            AdHolder.interstitialAd?.c(object : a5.j_2() {
                override fun b(adError: a5.a_2) {
                    Log.d("texts", "onAdFailedToShowFullScreenContent: d "+adError.b)
                    AdHolder.manager.loadInterstitial(
                        activity,
                        listOf<Int?>(
                            R.string.startIntersHighAdId,
                            R.string.startIntersMedAdId
                        )
                    )
                    callback.onComplete()
                }

                override fun a() {
                    Log.d("texts", "onAdDismissedFullScreenContent: c")
                    AdHolder.manager.loadInterstitial(
                        activity,
                        listOf<Int?>(
                            R.string.startIntersHighAdId,
                            R.string.startIntersMedAdId
                        )
                    )
                    callback.onComplete()
                }
            })
            AdHolder.interstitialAd?.d(
                activity,
                ya.c_2.s
            )
        } else {
            Log.d("texts", "onBackExitOnTest: e")
            callback.onComplete()
        }
    }

    /**
     * Posting to the main looper defers the work, so it runs on the main thread even when this is
     * called from another thread.
     */
    fun showNativeAd(templateView: TemplateView, activity: Activity,lifecycle: androidx.lifecycle.Lifecycle) {
        val handler = Handler(Looper.getMainLooper())
        handler.post(
            TemplateTimerRunnable(templateView, activity,lifecycle)
        )
    }

    /**
     * Percentage is level divided by scale times 100, rounded; for example, level 45 with scale 50
     * gives 90. With no sticky intent, the method returns 0.
     */
    fun getBatteryPercent(context: Context): Int {
        val batteryStatus: Intent? =
            context.registerReceiver(null as BroadcastReceiver?, IntentFilter("android.intent.action.BATTERY_CHANGED"))
        return if (batteryStatus != null) {
            val scale: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            val level: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            // Calculate battery percentage
            val batteryPercentage: Float = level.toFloat() / scale * 100
            return batteryPercentage.roundToInt()
        } else {
            0
        }
    }

    /**
     * Same formula, applied to an intent the caller already has, such as one delivered to a
     * receiver; a missing level counts as 0.
     */
    fun getBatteryPercentFromIntent(batteryStatus: Intent): Int {
        val scale: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val level: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        // Calculate battery percentage
        val batteryPercentage: Float = level.toFloat() / scale * 100
        return batteryPercentage.roundToInt()
    }

    /**
     * Commas become dots, so "3,5" gives 3.5f; input that is not numeric afterwards, such as
     * "1,234.5" turning into "1.234.5", throws NumberFormatException.
     */
    fun parseDecimal(value: String): Float {
        return value.replace(",", ".").toFloat()
    }

    // checks if battery is charging
    fun isCharging(applicationContext: Context): Boolean {
        val intent: Intent? =
            applicationContext.registerReceiver(null as BroadcastReceiver?, IntentFilter("android.intent.action.BATTERY_CHANGED"))
        // With no sticky battery intent, the method reports charging.
        if (intent == null)
            return true
        val status: Int = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // Only STATUS_CHARGING counts, so a full or discharging battery returns false.
        return status == BatteryManager.BATTERY_STATUS_CHARGING
    }


    @SuppressLint("MissingPermission")
    fun isNetworkConnected(context: Context): Boolean {
        val cm =
            context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Assigned only on the pre-M branch, since the M-and-later branch always returns early.
        val netwokInfo : NetworkInfo?;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork ?: return false
            val activeNetwork = cm.getNetworkCapabilities(network) ?: return false
            // Only Wi-Fi, cellular or Ethernet transports count; a missing active network or
            // missing capabilities return false.
            return when {
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            @Suppress("DEPRECATION")
            netwokInfo = cm.activeNetworkInfo
        }
        return netwokInfo != null && netwokInfo.isConnected
    }

    /**
     * Every click is logged under the single event name "clicked", with the button name in the
     * parameter of the same name.
     */
    fun logButtonClick(name: String, context: Context) {
        val params = Bundle()
        params.putString("clicked", name)
        FirebaseAnalytics.getInstance(context).logEvent("clicked", params)
    }

    /**
     * A null activity drops the message; runOnUiThread lets callers on any thread show a toast.
     */
    fun showToast(activity: Activity?, message: String) {
        if (activity != null) {
            activity.runOnUiThread(ToastRunnable(activity, message))
        }
    }

    /**
     * Passed to both button listeners of the stop-test dialog.
     */
    interface DialogCallback {
        fun onConfirm()
        fun onCancel()
    }

    fun showStopTestDialog(activity: Activity, callback: DialogCallback, testName: String) {
        val dialog = AlertDialog.Builder(activity)
        dialog.setTitle("Are You Sure?")
        val params = Bundle()
        dialog.setMessage(
            "WARNING! If you stop the test all the data till now will be lost and all the time taken in the test will be wasted\n" +
                    "and An Ad might also be shown\n" +
                    "Do you want to Stop the Test"
        )
        // Both listeners receive the same Bundle, test name, activity and callback; the dialog
        // shows its warning text with a Stop Test button and a Continue Test button.
        dialog.setPositiveButton(
            "Stop Test",
            ProgressEndClickListener(params, testName, activity, callback)
        )
        dialog.setNegativeButton(
            "Continue Test",
            ProgressContinueClickListener(params, testName, activity, callback)
        )
        val alert = dialog.create()
        alert.show()
    }
}
