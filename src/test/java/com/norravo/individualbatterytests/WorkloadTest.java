/*
 * Runs four test screens through the path a card uses: MainActivity.currentTestClass names the
 * test, TestStartAd opens it, and with testCount 5 and the battery at 80% the run ends when the
 * level falls to 75%. end() then checks that the test screen finishes, that the result intent
 * names a preferences file holding the letter and score, and that the result screen shows the
 * expected title. In between, each test checks its own workload: a looping video, a web view
 * cycling through sites, a growing message list and a frame rate that becomes the score.
 */
package com.norravo.individualbatterytests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.norravo.individualbatterytests.tests.B;
import com.norravo.individualbatterytests.tests.C;
import com.norravo.individualbatterytests.tests.F;
import com.norravo.individualbatterytests.tests.G;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

/** Tests B, C, F and G: each opened as its card opens it, its workload running, its run saved at the end level. */
@RunWith(RobolectricTestRunner.class)
public class WorkloadTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // testCount is the percentage drop the run lasts, so from 80% the run ends at 75%, the
        // level end() sets.
        MainActivity.testCount = 5;
        // The counters set through setFrameCount and setElapsedSeconds are static, so they start
        // from zero in each test.
        G.Companion.setFrameCount(0f);
        G.Companion.setElapsedSeconds(0f);
        Device.battery(80, false);
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The chosen test opens through TestStartAd, the screen a card's start ends in. */
    private <T extends Activity> ActivityController<T> open(Class<T> test) {
        MainActivity.currentTestClass = test;
        // TestStartAd is built without an intent and given five seconds to finish its ad step,
        // after which it should have started the class set in currentTestClass.
        Robolectric.buildActivity(TestStartAd.class).setup();
        idle(5);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(test.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(test, next).setup();
    }

    /** The level falls to the end level (80 - 5): the run is saved under its letter and result shows it. */
    private double end(Activity test, String letter, String name) {
        // Dropping to 75% and idling delivers the level change, so the running test saves its run
        // and starts result.
        Device.battery(75, false);
        idle(0);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(result.class.getName(), next.getComponent().getClassName());
        assertTrue(test.isFinishing());
        SharedPreferences run = app.getSharedPreferences(next.getStringExtra("pref_name"), 0);
        assertEquals(letter, run.getString("test", null));
        assertTrue(Device.screen(Robolectric.buildActivity(result.class, next).setup().get()).contains(name));
        // The score is stored as a string in the run's file and parsed here, so each test can
        // check it numerically.
        return Double.parseDouble(run.getString("score", null));
    }

    @Test
    public void multimediaLoopsTheVideoUntilTheEndLevel() throws InterruptedException {
        long start = System.currentTimeMillis();
        B b = open(B.class).get();
        ShadowVideoView video = shadowOf((VideoView) b.findViewById(R.id.videoView));
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.test_video, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        MediaPlayer player = new MediaPlayer();
        // Passing a plain MediaPlayer to the prepared listener checks that the screen turns on
        // looping once playback is ready.
        video.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        assertEquals(15, ((AudioManager) app.getSystemService(Activity.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        // Sleeping just over a second of real time makes the seconds-based score at least 1. Its
        // upper bound is the real time since the test began.
        Thread.sleep(1100);
        double score = end(b, "B", "Multimedia Test"); // the elapsed whole seconds
        assertTrue(score >= 1 && score <= (System.currentTimeMillis() - start) / 1000);
    }

    @Test
    public void multimediaPlaysNothingWhileCharging() {
        // While charging, the video is never given a source, so nothing plays and the toast is the
        // only reaction.
        Device.battery(80, true);
        B b = open(B.class).get();
        idle(0);
        assertTrue(ShadowToast.showedToast("Disconnect Charger"));
        assertNull(shadowOf((VideoView) b.findViewById(R.id.videoView)).getVideoURIString());
    }

    @Test
    public void webBrowsingMovesThroughTheSitesAndScoresEachPass() {
        C c = open(C.class).get();
        WebView web = c.findViewById(R.id.webview);
        assertEquals("https://www.google.com", shadowOf(web).getLastLoadedUrl());
        // Thirty seconds without a page callback lets the timer load the next site in the list.
        idle(30); // the watchdog moves on
        assertEquals("https://www.facebook.com", shadowOf(web).getLastLoadedUrl());
        c.indexHolder[0] = c.urls.size(); // the last site has loaded: its page callback wraps round
        // The page commit callback for the last site loads the first site again and counts one
        // completed cycle.
        web.getWebViewClient().onPageCommitVisible(web, "https://www.duckduckgo.com");
        assertEquals("https://www.google.com", shadowOf(web).getLastLoadedUrl());
        assertEquals(1, c.cycleCount);
        // Backdating startTime by 30 s fixes the elapsed time, so with one cycle counted the
        // stored score comes out as exactly 2 * 30.0.
        c.startTime = System.currentTimeMillis() - 30_000;
        assertEquals(2 * 30.0, end(c, "C", "Web Browsing Test"), 0);
    }

    @Test
    public void webBrowsingStopsOnBackThenStop() {
        C c = open(C.class).get();
        // Back asks for confirmation. Accepting stops the run, finishes the screen and clears the
        // timer, so later idling loads no further site.
        c.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(5);
        assertTrue(c.isFinishing());
        assertNull(c.timer);
        idle(30); // no watchdog left to load another site
        assertEquals("https://www.google.com", shadowOf(c.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void messagingFillsTheListUntilTheEndLevel() throws InterruptedException {
        ActivityController<F> controller = open(F.class);
        F f = controller.get();
        // The list grows while real time passes, so the test sleeps and then idles to run what was
        // posted. The count must rise between the two checks.
        Thread.sleep(350);
        idle(0);
        int shown = f.messages.size();
        assertTrue(Device.screen(f).contains("Message 1\nMessage 2\n"));
        Thread.sleep(300);
        idle(0);
        assertTrue(f.messages.size() > shown);
        // Backdating by 20 s makes the stored score exactly 20.0.
        f.startTime = System.currentTimeMillis() - 20_000;
        assertEquals(20.0, end(f, "F", "Messaging Test"), 0);
        controller.destroy();
    }

    @Test
    public void threeDShowsItsFrameRateAndScoresIt() throws InterruptedException {
        ActivityController<G> controller = open(G.class);
        G g = controller.get();
        // Three rounds of real sleep, each followed by one simulated second, let frames render and
        // the FPS label show a positive whole number.
        for (int second = 0; second < 3; second++) {
            Thread.sleep(300);
            idle(1);
        }
        String fps = ((TextView) g.findViewById(R.id.fps)).getText().toString();
        assertTrue(fps, fps.matches("[1-9]\\d* FPS"));
        controller.recreate(); // a rotation mid-test: the new screen renders on
        g = controller.get();
        // After recreation the static frame count must keep rising, which shows that rendering
        // continues on the new screen.
        Thread.sleep(100);
        float frames = G.Companion.getFrameCount();
        Thread.sleep(300);
        assertTrue(G.Companion.getFrameCount() > frames);
        float rate = G.Companion.getFrameCount() / G.Companion.getElapsedSeconds(); // frames per second so far
        // Frames keep rendering until end() saves the score, so the score is matched within a
        // quarter of the rate measured here.
        assertEquals(rate, end(g, "G", "3D Test"), rate / 4);
        controller.destroy();
    }
}
