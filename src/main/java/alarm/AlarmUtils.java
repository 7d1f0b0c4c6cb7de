/*
 * Sets one daily repeating wake-up alarm whose broadcast goes to the receiver class the caller
 * passes.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Schedules the daily reminder. */
public class AlarmUtils {

    /** A repeating alarm, first a day from now, that broadcasts to the given receiver. */
    public static void scheduleAlarm(Context context, Class<?> receiver) {
        Intent intent = new Intent(context, receiver);
        // Request code 0 with the same receiver gives a matching PendingIntent on every call, so
        // calling again replaces the existing alarm rather than adding a second one. The immutable
        // flag is required on recent Android versions.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Inexact repeating lets the system shift each delivery. RTC_WAKEUP counts in wall-clock
        // time and wakes the device, and the first trigger comes one day after the call.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
