/*
 * Robolectric test of a cold start. It finds the launcher activity from the package's launch
 * intent and checks that the home screen opens between 4990 and 5100 ms after setup began. It then
 * checks that the home screen shows no dialog when no config was stored.
 */
package com.lantarel.advisor;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensHomeAfterFiveSecondsWithoutConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // Taken before setup, so both waits are measured from the start of creation.
        long start = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // The splash's animations already took up part of the five seconds.
        Screens.idle(Duration.ofMillis(start + 4990 - SystemClock.uptimeMillis()));
        // Ten milliseconds before the five seconds are up, nothing has been started yet.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Subtracting the current clock makes each wait end at a fixed point after start. If setup
        // took 300 ms, the first wait is 4690 ms and the second ends at start + 5100.
        Screens.idle(Duration.ofMillis(start + 5100 - SystemClock.uptimeMillis()));
        Intent home = Screens.next(splash, MainActivity.class);
        // The splash finishes itself once it has started the home screen.
        assertTrue(splash.isFinishing());

        // No config reached the app, so the home screen opens without its dialogs.
        Robolectric.buildActivity(MainActivity.class, home).setup();
        // ShadowDialog's list covers the whole test, so an empty list also shows the splash put up
        // no dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
