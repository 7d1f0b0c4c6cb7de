/*
 * Tests of the remote config path. Each test starts the config server on a free loopback port,
 * points the AesHexDecoder URL system property at one file there, and runs the splash until it
 * stores the "updatebul" preference. It then opens the home screen from the splash's intent and
 * checks the stored preferences and the dialogs shown. The server field and the system property
 * are shared between startWithConfig and the @After method, which undoes both so the next test
 * starts its own server.
 */
package com.lantarel.advisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.lantarel.advisor.Calculator.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.ads.AesHexDecoder;
import configserver.ConfigServer;

/** The splash fetches the config from the stubs/ config server; the home screen acts on it. */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {

    private HttpServer server;

    @After
    public void stopServer() {
        // Cleared so that a later test never reads a URL pointing at this test's stopped port.
        System.clearProperty(AesHexDecoder.URL_SETTING);
        // A delay of zero gives open exchanges no grace period.
        server.stop(0);
    }

    /** Starts the splash against the config file, waits for the answer, and opens the home screen. */
    private MainActivity startWithConfig(String folder, String file) throws Exception {
        server = ConfigServer.start(0, new File(folder));
        // The port is read from the bound address because 0 asked the system for any free one.
        System.setProperty(AesHexDecoder.URL_SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/" + file);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SharedPreferences prefs = splash.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        long deadline = System.currentTimeMillis() + 10000;
        // Waits in real time, at most 10 s: sleeping gives the network answer time to arrive, and
        // idling runs whatever has reached the main looper. If no answer comes, the loop just ends
        // and Screens.next fails.
        while (!prefs.contains("updatebul") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Advancing the looper clock by 5 s runs the tasks delayed within that time before the
        // test looks for the home screen intent.
        Screens.idle(Duration.ofSeconds(5));
        Intent home = Screens.next(splash, MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    @Test
    public void configWithFlagsOnShowsPackageAndUpdateDialogs() throws Exception {
        MainActivity home = startWithConfig("stubs/config", "config.json");
        SharedPreferences prefs = home.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        // These are values from the served config file, which must have been stored in
        // preferences.
        assertEquals("banner-unit-from-config", prefs.getString("admbannerid", null));
        assertEquals("fb-placement-from-config", prefs.getString("fbbannerid", null));
        assertEquals(13, prefs.getInt("Updateversionnum", 0));

        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Two dialogs, in the order shown: the package one first, then the update one.
        assertEquals(2, dialogs.size());
        Dialog packageDialog = dialogs.get(0);
        Dialog updateDialog = dialogs.get(1);

        // Submit closes its dialog and opens the store page of the package the config names.
        packageDialog.findViewById(R.id.submit).performClick();
        assertFalse(packageDialog.isShowing());
        assertEquals("market://details?id=com.example.partnerapp",
                shadowOf(home).getNextStartedActivity().getData().toString());

        updateDialog.findViewById(R.id.submit).performClick();
        assertFalse(updateDialog.isShowing());
        assertEquals("market://details?id=com.lantarel.advisor",
                shadowOf(home).getNextStartedActivity().getData().toString());
    }

    @Test
    public void laterClosesEachDialogAndOpensNothing() throws Exception {
        MainActivity home = startWithConfig("stubs/config", "config.json");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.findViewById(R.id.later).performClick();
            assertFalse(dialog.isShowing());
        }
        // Later dismisses each dialog without starting any screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void configWithFlagsOffShowsNoDialog() throws Exception {
        MainActivity home = startWithConfig("src/test/resources/config", "flags-off.json");
        // The default is true, so false proves the flag was stored as false rather than missing.
        assertFalse(home.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE).getBoolean("updatebul", true));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
