package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * State shared by the add-music screens and the audio-trim receiver.
 */
public final class AudioUtils {
    /**
     * The music chosen for the video; AddMusicActivity uses the first entry.
     */
    public static List<TrimTask> tasks = new ArrayList<>();
    public static ProgressDialog progressDialog;
    /**
     * The screen TrimAudioBroadcast closes once the trim has succeeded.
     */
    public static Activity currentActivity;
    public static long audioDuration;
    public static String defaultFormat;

    /**
     * A file in the trimmed-audio folder on external storage, e.g. ("trim1", "mp3") gives
     * <storage>/VideoEditors/.trimaudio/trim1.mp3. The folder is created.
     */
    public static String buildOutputPath(String name, String ext) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/VideoEditors/.trimaudio");
        dir.mkdirs();
        return new File(dir, name + "." + ext).getAbsolutePath();
    }

    /**
     * Formats milliseconds as HH:MM:SS.mmm, as ffmpeg's -ss and -t take them. 0 gives
     * "00:00:00.000", which TrimAudioProcess tests for.
     */
    public static String formatTime(int ms) {
        return String.format("%02d:%02d:%02d.%03d", TimeUnit.MILLISECONDS.toHours(ms),
                TimeUnit.MILLISECONDS.toMinutes(ms) % 60, TimeUnit.MILLISECONDS.toSeconds(ms) % 60, ms % 1000);
    }
}
