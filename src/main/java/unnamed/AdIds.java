package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

/**
 * Ad placement ids, store link, default output folders and the connectivity check.
 */
public final class AdIds {
    public static final String nativeAdId = "YOUR_PLACEMENT_ID";
    public static final String interstitialAdId = "YOUR_AD_UNIT_ID";
    public static final String marketUrl = "market://search?q=pub:Example+Studio";
    /** Default output folders: the output browser looks for outputs under VideoEditors, mp3s under VideoEditors/VideoTomp3. */
    public static final String videoFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/VideoEditors";
    public static final String audioFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/VideoEditors/VideoTomp3";
    /** The folder the storage chooser was opened for: 1 video, 2 audio. */
    public static int pos;

    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
