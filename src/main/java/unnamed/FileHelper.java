package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * State of the current job (output and input paths, expected duration) shared by the screens and
 * the ffmpeg services. The services run in their own processes, so the file is opened in
 * multi-process mode and every write is committed before the caller goes on.
 */
public final class FileHelper {
    public static final String KEY_OUTPUT_PATH = "output_path";
    public static final String KEY_INPUT_PATH = "input_path";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_IN_BACKGROUND = "in_background";
    public static final String KEY_STOP_TIME = "stop_time";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("FileHelper", Context.MODE_MULTI_PROCESS);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    /** An unset key reads as "". */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }
}
