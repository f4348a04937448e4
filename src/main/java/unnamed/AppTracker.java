package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings and the state of the running job. The services set the job state from their
 * own processes (1 started, 2 done, 3 failed; VideoProcessTask uses 3 running, 1 done, 2 failed),
 * so every read opens the file again in multi-process mode.
 */
public final class AppTracker {
    private static AppTracker instance;
    public final String keyPremium = "premium";
    public final String keyRemoveAds = "removeAds";
    public final String keyRated = "rated";
    public final String keyPromo = "promo";
    public SharedPreferences prefs;
    private final Context context;

    private AppTracker(Context context) {
        this.context = context.getApplicationContext();
        load();
    }

    public static synchronized AppTracker getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AppTracker(context);
        }
        return instance;
    }

    private SharedPreferences load() {
        prefs = context.getSharedPreferences("AppTracker", Context.MODE_MULTI_PROCESS);
        return prefs;
    }

    private void putInt(String key, int value) {
        load().edit().putInt(key, value).commit();
    }

    public void setState(int state) {
        putInt("state", state);
    }

    public int getState() {
        return load().getInt("state", 0);
    }

    // The services set the one job state under these names too.
    public void setStatus(int state) {
        setState(state);
    }

    public void setResultFlag(int state) {
        setState(state);
    }

    public void setStatusFlag(int state) {
        setState(state);
    }

    public void setFlag(int state) {
        setState(state);
    }

    /** The result of the last job as SucessFlagGetService records it (2 done, 3 failed). */
    public void setSuccessFlagVideo(int flag) {
        putInt("successFlagVideo", flag);
    }

    public int getSuccessFlagVideo() {
        return load().getInt("successFlagVideo", 0);
    }

    /** The result CompletionReciever hears from Service3 (2 done, 3 failed). */
    public void setVideoConversionDone(int flag) {
        putInt("videoConversionDone", flag);
    }

    public int getVideoConversionDone() {
        return load().getInt("videoConversionDone", 0);
    }

    /** 1 list, 2 grid, in the output browser. */
    public void setViewMode(int mode) {
        putInt("viewMode", mode);
    }

    public int getViewMode() {
        return load().getInt("viewMode", 1);
    }

    public int getLayoutMode() {
        return getViewMode();
    }

    /** The in-app purchase record, which nothing in the app writes. */
    public boolean isPurchased() {
        return Analytics.isPurchased(Analytics.getPreference(context, Constants.inAppPreference, "InApp"));
    }

    public boolean isAdEnabled() {
        return !load().getBoolean(keyRemoveAds, false);
    }
}
