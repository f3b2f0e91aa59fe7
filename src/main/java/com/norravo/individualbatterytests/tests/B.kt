/*
 * Runs a battery drain test while a bundled video loops at a fixed volume. onCreate records the
 * start time and battery percent, derives a stop level from MainActivity.testCount, registers
 * receivers for clock changes and battery updates, and then starts playback unless a charger is
 * attached. Each battery broadcast refreshes the display. Once the level reaches the stop level,
 * the elapsed seconds and percent drop are turned into a rate and a score. A clock change or the
 * stop path of the back dialog ends the activity early, and onDestroy stops playback and
 * unregisters both receivers.
 */
package com.norravo.individualbatterytests.tests

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import app.ui.CommonUtils
import com.simpleapps.admaster.nativeTemplates.TemplateView
import com.norravo.individualbatterytests.MainActivity
import com.norravo.individualbatterytests.R
import e.h_2
import s8.d_2

class B : h_2() {
    /**
     * Wall-clock start of the run in milliseconds; every battery update measures elapsed seconds
     * from here.
     */
    private var startTimeMillis: Long = 0L
    private var endTimeMillis: Long = 0L
    private var initialBatteryValue: Long = 0L
    /**
     * Battery percent at which the run ends: the start percent minus MainActivity.testCount, e.g.
     * 80 − 10 = 70.
     */
    private var initialBatteryDelta: Long = 0L
    private var tempView: TextView? = null
    private var levelInfoView: TextView? = null
    private var videoView: VideoView? = null
    private val timeChangeReceiver = TimeChangeReceiver()
    private val batteryReceiver = BatteryReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.b)

        CommonUtils.setupTitleBar(F(), "Multimedia Test", applicationContext, this)
        CommonUtils.configureWindow(window, F(), "Multimedia Test")

        val adView: TemplateView = findViewById(R.id.adView)
        CommonUtils.showNativeAd(adView, this, lifecycle)

        tempView = findViewById(R.id.btemp)
        levelInfoView = findViewById(R.id.blevel_info)
        startTimeMillis = System.currentTimeMillis()
        // Read once, so every later batteryDrop is measured against this same starting percent.
        initialBatteryValue = CommonUtils.getBatteryPercent(applicationContext).toLong()
        initialBatteryDelta = initialBatteryValue - MainActivity.testCount

        val timeChangeFilter = IntentFilter().apply {
            addAction("android.intent.action.TIME_SET")
            addAction("android.intent.action.TIMEZONE_CHANGED")
        }

        // A failed registration is only logged; the run then gets neither battery updates nor
        // clock checks.
        try {
            registerReceiver(timeChangeReceiver, timeChangeFilter)
            // BATTERY_CHANGED is a sticky broadcast, so batteryReceiver is called with the current
            // state right after registering, giving a first update whose elapsed time is near
            // zero.
            registerReceiver(batteryReceiver, IntentFilter()
                .apply { addAction("android.intent.action.BATTERY_CHANGED") })
        } catch (e: Exception) {
            d_2.a().b("Crash Log - Error - ${e.localizedMessage}")
        }

        // While charging, no video starts and the user is only asked to unplug, but the receivers
        // stay registered.
        if (CommonUtils.isCharging(applicationContext)) {
            CommonUtils.showToast(this, "Disconnect Charger")
        } else {
            try {
                val mediaController = MediaController(this)
                videoView = findViewById(R.id.videoView)
                // Raw resource id of the test video
                val videoUri =
                    Uri.parse("android.resource://" + packageName + "/" + R.raw.test_video)

                videoView?.let {
                    it.setVideoURI(videoUri)

                    val audio: AudioManager = getSystemService(AUDIO_SERVICE) as AudioManager

                    // Sets the music stream to index 15 with flags 0, so no volume UI is shown and
                    // each run plays at that level whatever the user had set.
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, 15, 0)

                    // The MediaPlayer exists only once prepared, so looping is set in this
                    // callback; the start() below is held by VideoView until preparation
                    // completes.
                    it.setOnPreparedListener { mp -> mp.isLooping = true }
                    it.start()
                }
            } catch (e: Exception) {
                Log.d("texts", "onCreate: ${e.localizedMessage}")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver was never registered, as when registration
        // failed in onCreate; the catch absorbs that.
        try {
            videoView?.stopPlayback()
            unregisterReceiver(timeChangeReceiver)
            unregisterReceiver(batteryReceiver)
        } catch (e: Exception) {
            Log.d("texts", "onDestroy: ${e.localizedMessage}")
        }
    }

    override fun onBackPressed() {
        // In this dialog, onCancel ends the run and onConfirm keeps it going; the string is passed
        // through to showStopTestDialog as given.
        CommonUtils.showStopTestDialog(
            this,
            object : CommonUtils.DialogCallback {
                override fun onCancel() {
                    // Playback stops immediately, while the activity itself finishes only when
                    // handleBackOnTest invokes the callback.
                    videoView?.stopPlayback()
                    CommonUtils.handleBackOnTest(
                        this@B,
                        MultimediaFinishCallback(this@B)
                    )
                }
                override fun onConfirm() {
                    CommonUtils.showToast(this@B, "Test Continued")
                }
            },
            "INDPlayerTest"
        )
    }

    /**
     * Holds the activity and calls finish on it when CommonUtils reports completion.
     */
    private class MultimediaFinishCallback(private val activity: B) :
        CommonUtils.CompletionCallback {
        override fun onComplete() {
            activity.finish()
        }
    }

    private inner class TimeChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Elapsed time is based on System.currentTimeMillis, which a clock change would shift,
            // so either action aborts the run without saving a result.
            if (action != null &&
                (action == "android.intent.action.TIME_SET" || action == "android.intent.action.TIMEZONE_CHANGED")
            ) {
                CommonUtils.showToast(this@B, "Don't  change time")
                this@B.finish()
            }
        }
    }

    private inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // level comes from the broadcast, while currentBattery is a fresh read; the drop uses
            // the fresh read and the stop check uses level.
            val level = CommonUtils.getBatteryPercentFromIntent(intent)
            endTimeMillis = System.currentTimeMillis()
            // Whole seconds since onCreate; the fraction is truncated.
            val testTime = (endTimeMillis - startTimeMillis) / 1000
            val initialBattery = initialBatteryValue
            val currentBattery = CommonUtils.getBatteryPercent(applicationContext)
            val batteryDrop = initialBattery - currentBattery
            val estimate = A.helper.formatEstimate(
                testTime,
                batteryDrop,
                level.toLong() - initialBatteryDelta,
                initialBatteryDelta
            )

            A.helper.updateDisplay(level, estimate, levelInfoView, initialBatteryDelta.toFloat(), tempView, applicationContext, this@B)
            val batteryCount = level.toLong()
            // E.g. with a start of 80 and testCount 10, the result is saved once a broadcast
            // reports 70 or lower.
            if (batteryCount <= initialBatteryDelta) {
                endTimeMillis = System.currentTimeMillis()
                // Percent lost per minute: a 10 percent drop over 1200 s gives 60 × 10 / 1200 =
                // 0.5.
                val wtPerMinute = 60.0f * batteryDrop.toDouble() / testTime.toDouble()
                // Seconds per percent, scaled by 100: 100 × 1200 / 10 = 12000.
                val score = 100.0f * testTime.toDouble() / batteryDrop.toDouble()
                val totalBatteryLife = testTime.toDouble()
                val batteryDrain = batteryDrop.toDouble()
                // Elapsed seconds go in as both the first and the fifth argument; the trailing 0
                // is passed as given.
                A.helper.saveResultAndOpen(
                    totalBatteryLife,
                    batteryDrain,
                    wtPerMinute,
                    score,
                    totalBatteryLife,
                    applicationContext,
                    this@B,
                    0
                )
            }
        }
    }

    companion object {
        private const val defaultValue = 0
    }
}
