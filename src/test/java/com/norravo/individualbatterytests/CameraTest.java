package com.norravo.individualbatterytests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.widget.TextView;

import ads.AdHolder;
import app.camera.PreviewStopper;
import com.norravo.individualbatterytests.tests.D;
import com.norravo.individualbatterytests.tests.E;

import encoder.AudioEncoder;
import encoder.BaseEncoder;
import encoder.RecordingMuxer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Tests D (photography) and E (video recording), each from its start to its saved result. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    @Before
    public void reset() {
        D.cycleCount = 0;
        E.tickCount = 0;
        AdHolder.donateCount = 0;
        MainActivity.testCount = 5;
        Device.battery(80, false);
    }

    /** Lets the main looper's clock run in 100 ms steps until the condition holds (at most 10 s of real time). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Sends the end level, checks that the result screen the test started shows its name, and returns the saved run. */
    private static SharedPreferences endAndOpenResult(android.app.Activity test, String name) {
        Device.battery(75, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(test.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(result.class.getName(), next.getComponent().getClassName());
        String shown = Device.screen(Robolectric.buildActivity(result.class, next).setup().get());
        assertTrue(shown, shown.contains(name));
        return test.getSharedPreferences(next.getStringExtra("pref_name"), 0);
    }

    @Test
    public void photographyCapturesInALoopAndScoresTheCaptures() throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<D> controller = Robolectric.buildActivity(D.class).setup();
        await(() -> D.cycleCount >= 4);
        // The next capture waits 100 ms on the main looper, whose clock stands still from here on.
        Thread.sleep(50);
        int captures = D.cycleCount;
        assertTrue(Device.screen(controller.get()).contains("PREPARING FOR NEXT CYCLE"));

        SharedPreferences run = endAndOpenResult(controller.get(), "Photography Test");
        assertEquals("D", run.getString("test", null));
        assertEquals(captures, Double.parseDouble(run.getString("score", null)), 0);
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(captures, D.cycleCount);
        // The captures shared one executor thread, which ends with the test.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("pool-")) {
                thread.join(5000);
                assertFalse(thread.isAlive());
            }
        }
    }

    @Test
    public void videoRecordingCountsSecondsOfClipsUntilTheEndLevel() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(back);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(1280, 720)).build());
        shadowOf(cameras).addCamera("0", back);

        long start = System.currentTimeMillis();
        ActivityController<E> controller = Robolectric.buildActivity(E.class).setup();
        E test = controller.get();
        for (int i = 0; i < 200 && test.recorder.cameraId == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(test.recorder.controller.captureSession);
        assertEquals("0", test.recorder.cameraId);

        TextView clipText = test.findViewById(R.id.textView4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("56 Second of 60 Second\nVideo Number 1", clipText.getText().toString());
        // After 60 seconds the clip is stopped and a second one starts in the same file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("58 Second of 60 Second\nVideo Number 2", clipText.getText().toString());
        Thread.sleep(1100);

        SharedPreferences run = endAndOpenResult(test, "Video Test");
        assertEquals("E", run.getString("test", null));
        // E times its run by the wall clock: the score is the elapsed whole seconds.
        double score = Double.parseDouble(run.getString("score", null));
        assertTrue(score >= 1 && score <= (System.currentTimeMillis() - start) / 1000);
        assertEquals(MainActivity.helper.formatDuration(score), run.getString("total_time", null));
        // Destroying the test releases the recorder, which closes the camera and ends its thread.
        controller.destroy();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("CameraThread")) {
                thread.join(5000);
                assertFalse(thread.isAlive());
            }
        }

        // A video encoder whose stop throws (stop right after start) still lets the audio one stop.
        RecordingMuxer muxer = new RecordingMuxer(test.getCacheDir() + "/clip.mp4");
        new AudioEncoder(muxer, null);
        muxer.videoEncoder = new BaseEncoder(muxer, null) {
            public void prepare() {
            }

            public void start() {
            }

            public void stop() {
                throw new IllegalStateException("stop() right after start()");
            }
        };
        test.recorder.pipeline = muxer;
        new PreviewStopper(test.recorder).run();
        assertNull(muxer.audioEncoder);
        assertNull(test.recorder.pipeline);
    }
}
