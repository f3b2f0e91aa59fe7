/*
 * Runs a battery drain test while a render loop works on a background thread and a timer displays
 * frames per second. onCreate records the start time and battery percent, derives the stop level
 * from MainActivity.testCount, registers clock and battery receivers, and then starts the thread
 * and the timer. Frame and second totals live in companion fields, which both the timer and the
 * final result read. Each battery broadcast refreshes the display, and at the stop level the
 * elapsed time, drop and FPS are passed to A.helper.saveResultAndOpen. A clock change or the back
 * dialog's stop path ends the run, and onDestroy cancels the timer, interrupts the thread and
 * unregisters both receivers.
 */
package com.norravo.individualbatterytests.tests

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView
import app.ui.CommonUtils
import com.simpleapps.admaster.nativeTemplates.TemplateView
import com.norravo.individualbatterytests.MainActivity
import com.norravo.individualbatterytests.R
import e.h_2
import java.util.Locale
import s8.d_2

class G : h_2() {
    private var startTimeMillis: Long = 0L
    private var endTimeMillis: Long = 0L
    private var initialBatteryValue: Long = 0L
    /**
     * Stop level: the start percent minus MainActivity.testCount, e.g. 90 − 20 = 70.
     */
    private var initialBatteryDelta: Long = 0L
    private var tempView: TextView? = null
    private var levelInfoView: TextView? = null
    private var renderThread: Thread? = null
    private val timeChangeReceiver = Test3DTimeChangeReceiver()
    private val batteryReceiver = Test3DBatteryReceiver()
    /**
     * Created with the activity, so it is non-null when onCreate calls start(); onDestroy cancels
     * it and then clears the field.
     */
    private var fpsTimer: CountDownTimer? = FpsCountdownTimer()

    companion object {
        // Companion state shared across instances; FPS is frameCount / elapsedSeconds, e.g. 1800 /
        // 30 = 60.
        var frameCount = 0f
        var elapsedSeconds = 0f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.g)
        CommonUtils.configureWindow(window, F(), "3D Test")

        val adView: TemplateView = findViewById(R.id.adView)
        CommonUtils.showNativeAd(adView, this, lifecycle)
        tempView = findViewById(R.id.btemp)
        levelInfoView = findViewById(R.id.blevel_info)
        startTimeMillis = System.currentTimeMillis()
        // Captured once; every later battery drop is measured from this percent.
        initialBatteryValue = CommonUtils.getBatteryPercent(applicationContext).toLong()
        initialBatteryDelta = initialBatteryValue - MainActivity.testCount

        val timeChangeFilter = IntentFilter().apply {
            addAction("android.intent.action.TIME_SET")
            addAction("android.intent.action.TIMEZONE_CHANGED")
        }

        try {
            registerReceiver(timeChangeReceiver, timeChangeFilter)
            // The sticky BATTERY_CHANGED broadcast reaches the receiver right after registering,
            // so the first update arrives with almost no elapsed time.
            registerReceiver(batteryReceiver, IntentFilter()
                .apply { addAction("android.intent.action.BATTERY_CHANGED") })
        } catch (e: Exception) {
            d_2.a().b("Crash Log - Error - ${e.localizedMessage}")
        }

        // The render thread and FPS timer start on every creation, also when the activity is
        // recreated from saved state, since onDestroy stopped the previous ones.
        renderThread = Thread(RenderLoop(this, 3))
        renderThread?.start()
        fpsTimer!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Cancel runs before the field is cleared, so no further tick touches views of the
            // destroyed activity.
            fpsTimer?.cancel()
        } catch (e: Exception) {
            Log.d("texts", "onDestroy: ${e.localizedMessage}")
        }

        try {
            fpsTimer = null
        } catch (e: Exception) {
            Log.d("texts", "onDestroy: ${e.localizedMessage}")
        }

        try {
            // interrupt only requests a stop, which the loop has to observe. unregisterReceiver
            // throws when registration failed in onCreate, and the catch absorbs that.
            renderThread?.interrupt()
            unregisterReceiver(timeChangeReceiver)
            unregisterReceiver(batteryReceiver)
        } catch (e: Exception) {
            Log.d("texts", "onDestroy: ${e.localizedMessage}")
        }
    }

    override fun onBackPressed() {
        CommonUtils.showStopTestDialog(
            this,
            object : CommonUtils.DialogCallback {
                override fun onCancel() {
                    // The render loop is interrupted at once, while the activity finishes only
                    // when handleBackOnTest invokes Graphics3DFinishCallback.
                    renderThread?.interrupt()
                    CommonUtils.handleBackOnTest(
                        this@G,
                        Graphics3DFinishCallback(this@G)
                    )
                }

                override fun onConfirm() {
                    CommonUtils.showToast(this@G, "Test Continued")
                }
            },
            "IND3DTest"
        )
    }

    private class Graphics3DFinishCallback(private val activity: G) :
        CommonUtils.CompletionCallback {
        override fun onComplete() {
            activity.finish()
        }
    }

    private inner class Test3DTimeChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null &&
                (action == "android.intent.action.TIME_SET" || action == "android.intent.action.TIMEZONE_CHANGED")
            ) {
                CommonUtils.showToast(this@G, "Don't  change time")
                this@G.finish()
            }
        }
    }

    private inner class Test3DBatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val level = CommonUtils.getBatteryPercentFromIntent(intent)
            endTimeMillis = System.currentTimeMillis()
            // Whole seconds elapsed since onCreate, truncated.
            val testTime = (endTimeMillis - startTimeMillis) / 1000
            val initialBattery = initialBatteryValue
            val currentBattery = CommonUtils.getBatteryPercent(applicationContext)
            // The drop is taken from a fresh battery read, while the stop check below uses the
            // broadcast level.
            val batteryDrop = initialBattery - currentBattery
            val estimate = A.helper.formatEstimate(
                testTime,
                batteryDrop,
                level.toLong() - initialBatteryDelta,
                initialBatteryDelta
            )

            A.helper.updateDisplay(level, estimate, levelInfoView, initialBatteryDelta.toFloat(), tempView, applicationContext, this@G)
            // E.g. a start of 90 with testCount 20 saves once a broadcast reports 70 or lower.
            if (level.toLong() <= initialBatteryDelta) {
                endTimeMillis = System.currentTimeMillis()
                val fpsValue = (frameCount / elapsedSeconds).toDouble()
                val totalBatteryLife = testTime.toDouble()
                val batteryDrain = batteryDrop.toDouble()
                // Percent per minute: 20 percent over 2400 s gives 60 × 20 / 2400 = 0.5; the score
                // is then 100 × 2400 / 20 = 12000.
                val wtPerMinute = 60.0f * batteryDrop.toDouble() / testTime.toDouble()
                val score = 100.0f * testTime.toDouble() / batteryDrop.toDouble()
                // Unlike the multimedia test, the fifth argument here is the measured FPS rather
                // than elapsed seconds.
                A.helper.saveResultAndOpen(
                    totalBatteryLife,
                    batteryDrain,
                    wtPerMinute,
                    score,
                    fpsValue,
                    applicationContext,
                    this@G,
                    0
                )
            }
        }
    }

    /**
     * A countdown of one interval: onTick fires on start, and after about a second onFinish calls
     * start() again, so the label refreshes roughly once a second until cancel().
     */
    private inner class FpsCountdownTimer : CountDownTimer(1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            val fpsView = this@G.findViewById<TextView>(R.id.fps)
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale, and the ratio is
            // truncated to a whole number.
            val fpsText = String.format(
                Locale.ENGLISH,
                "%d FPS",
                (frameCount / elapsedSeconds).toInt()
            )
            fpsView.text = fpsText
        }

        override fun onFinish() {
            start()
        }
    }
}
