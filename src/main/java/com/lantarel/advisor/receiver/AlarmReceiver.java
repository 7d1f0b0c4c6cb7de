/*
 * Receiver for the daily alarm. It makes sure the notification channel exists, builds a tap intent
 * for the app's launcher screen, and posts one auto-cancelling notification under a fixed id.
 */
package com.lantarel.advisor.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lantarel.advisor.R;

/** Posts the reminder notification when the alarm fires; a tap opens the app. */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * The builder must use this channel id. On Android 8 and later, a notification on an unknown
     * channel is not shown.
     */
    public static final String CHANNEL_ID = "reminder";
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel that already exists keeps its
        // settings, so repeating this on every alarm changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The package's launcher intent, so a tap opens whichever screen the manifest marks as the
        // entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across alarms.
        // Immutability is required on API 31 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Check your loan options and calculators today.")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The fixed id replaces an earlier reminder still in the tray instead of stacking a second
        // one. Auto-cancel removes it once tapped.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
