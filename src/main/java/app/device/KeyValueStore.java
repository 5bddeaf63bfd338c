/*
 * Saves and reads string values by key in one private preferences file, reached through the
 * application context so any context works.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's string settings, in its own SharedPreferences file.
 */
public abstract class KeyValueStore {

    private static final String FILE_NAME = "qiming_sdk";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply saves to disk in the background; getString sees the new value at once.
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }
}
