package com.norravo.individualbatterytests;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as a user does, from the launcher's StartActivity, with the battery at 80% and a
 * Wi-Fi network given by the host's shadows, and prints what the home screen shows. Run it with
 * the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Device.battery(80, false);
        Device.wifi();
        Robolectric.buildActivity(StartActivity.class).setup();
        System.out.println("StartActivity started");
        Intent next = null;
        for (int second = 0; second < 30 && next == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("StartActivity opened no screen");
        }
        System.out.println("opened " + next.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("---- home screen ----");
        System.out.print(Device.screen(home));
    }
}
