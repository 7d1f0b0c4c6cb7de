/*
 * Robolectric tests of the home and thanks screens. They cover the home tap, the daily reminder
 * chain from alarm to notification to launcher, the exit dialog's three buttons, and the thanks
 * screen's links and exits.
 */
package com.lantarel.advisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lantarel.advisor.Calculator.SplashActivity;
import com.lantarel.advisor.receiver.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void tapOpensStartAndTheReminderAlarmPostsANotificationThatOpensTheApp() {
        MainActivity home = Screens.open(MainActivity.class);
        Screens.tap(home, R.id.txt);
        Screens.next(home, StartActivity.class);

        AlarmManager alarmManager = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        // Opening the home screen leaves a scheduled alarm, which is read back here.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        // The alarm repeats daily, and its broadcast is aimed at AlarmReceiver.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Firing sends the broadcast, and idling the looper lets it be handled before the
        // notification is read.
        shadowOf(alarmManager).fireAlarm(alarm);
        Screens.idle(Duration.ZERO);
        NotificationManager notificationManager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        // The tap intent comes from the package's launch intent, so it names the launcher
        // activity, the splash.
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialog() {
        MainActivity home = Screens.open(MainActivity.class);
        // Back opens the exit dialog instead of closing the screen.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        // The no button only dismisses the dialog; the home screen keeps running.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate).performClick();
        // The rate button opens the store app's details page for the app's own package.
        assertEquals("market://details?id=com.lantarel.advisor", shadowOf(home).getNextStartedActivity().getDataString());

        // The yes button closes the dialog, opens the thanks screen and finishes the home screen.
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        Screens.next(home, ThanksActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void thanksScreenLeavesOnlyThroughItsButtons() {
        ThanksActivity thanks = Screens.open(ThanksActivity.class);
        thanks.onBackPressed();
        // Back has no effect on the thanks screen; it does not finish.
        assertFalse(thanks.isFinishing());

        Screens.tap(thanks, R.id.imggif1);
        Intent tab = shadowOf(thanks).getNextStartedActivity();
        // Each image starts a view intent aimed at a fixed browser package, carrying a toolbar
        // colour of 0xFF000000, which is opaque black, and a session extra, as a custom tab launch
        // does.
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("http://1135.win.qureka.com/", tab.getDataString());
        assertEquals(0xFF000000, tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        Screens.tap(thanks, R.id.imggif2);
        // The second image uses the same browser package.
        assertEquals("com.android.chrome", shadowOf(thanks).getNextStartedActivity().getPackage());

        Screens.tap(thanks, R.id.closell);
        // The close button returns to the home screen and finishes the thanks screen.
        Screens.next(thanks, MainActivity.class);
        assertTrue(thanks.isFinishing());

        ThanksActivity again = Screens.open(ThanksActivity.class);
        Screens.tap(again, R.id.yesll);
        // On a fresh thanks screen, the yes button finishes it; no next screen is checked.
        assertTrue(again.isFinishing());
    }
}
