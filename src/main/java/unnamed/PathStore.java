package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The output folders chosen for the app, under the keys "videofolder" and "audiofolder".
 */
public final class PathStore {
    private final SharedPreferences prefs;

    public PathStore(Context context) {
        prefs = context.getSharedPreferences("PathStore", Context.MODE_PRIVATE);
    }

    /** An unset key reads as "". */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}
