package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Stand-in for the analytics service the screens report to: events only go to the log. It also
 * reads the in-app purchase record, which nothing in the app writes, so it reads as unpaid.
 */
public final class Analytics {
    public static boolean networkAvailable = false;

    /** The record reads as purchased only when it holds "true"; the default "InApp" does not. */
    public static boolean isPurchased(String value) {
        return Boolean.parseBoolean(value);
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void logEvent(Context context, int eventId, boolean opened, String name, boolean extra) {
        Log.d("Analytics", eventId + " " + name);
    }

    /** Called from the screens' lifecycle; nothing is queued, so there is nothing to send. */
    public static void flush() {
    }
}
