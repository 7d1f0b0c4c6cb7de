/*
 * Copies known fields from a config JSON object into the "USER PREFS" preferences, grouped by the
 * type each key is stored as, in one editor commit.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The splash's loader: stores the config server's answer in "USER PREFS" under the keys the screens
 * read. A key the answer lacks keeps its stored value.
 */
public class AppSetup {

    /**
     * Each key is written with putString, putBoolean or putInt according to its group. A reader
     * must use the matching getter, or it gets a ClassCastException.
     */
    private static final String[] STRING_KEYS = {"admbannerid", "admnativeid", "adminterid", "fbbannerid", "packgname"};
    private static final String[] BOOLEAN_KEYS = {"getremovepckg", "updatebul"};
    private static final String[] INT_KEYS = {"Updateversionnum"};

    public final Activity activity;

    public AppSetup(Activity activity) {
        this.activity = activity;
    }

    public void saveConfig(JSONObject config) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE).edit();
        for (String key : STRING_KEYS) {
            // The has() check keeps an absent key from overwriting the stored value with an empty
            // string, false or 0. A key that is present but of another type is still coerced: a
            // boolean key holding "yes" is stored as false.
            if (config.has(key)) editor.putString(key, config.optString(key));
        }
        for (String key : BOOLEAN_KEYS) {
            if (config.has(key)) editor.putBoolean(key, config.optBoolean(key));
        }
        for (String key : INT_KEYS) {
            if (config.has(key)) editor.putInt(key, config.optInt(key));
        }
        // apply() writes to disk in the background. A read straight afterwards already sees the
        // new values in memory, but the disk copy may lag.
        editor.apply();
    }
}
