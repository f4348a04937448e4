/*
 * Static helpers and shared state for the media lists. scanAudioFiles and scanVideoFiles fill the
 * static audioPaths and videoPaths lists from one folder's direct children, deleting matching
 * files of 1024 bytes or less. formatDuration, getBitrate and cleanUp format, read and remove
 * single media files. The lists are shared by reference, so callers clear them before a rescan,
 * and readers such as VideoListAdapter see the refill in place.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public final class MediaUtils {
    public static ArrayList<String> allVideos = new ArrayList<>();
    /**
     * VideoListAdapter holds this same list object, so the list must be cleared and refilled, not
     * reassigned, for the adapter to update.
     */
    public static ArrayList<String> videoPaths = new ArrayList<>();
    public static ArrayList<String> audioPaths = new ArrayList<>();
    public static float scaleFactor;
    public static float startX, startY, endX, endY;
    public static String storagePath;
    /**
     * Set to true by VideoFragment's exit button just before it finishes the host activity.
     */
    public static boolean exitRequested = false;

    public static String formatDuration(long duration) {

        // Splits milliseconds into whole hours, minutes and seconds and drops the remainder; for
        // example 3,725,000 ms gives 1, 2 and 5 and prints 1:02:05, while 65,000 ms omits the hour
        // and prints 01:05.
        int hours = (int) (duration / (3600000));
        int minutes = (int) (duration - hours * 3600000) / (60000);
        int seconds = (int) (duration - hours * 3600000 - minutes * 60000) / 1000;
        String durationValue = "";
        durationValue += hours > 0 ? (hours + ":") : "";
        durationValue += minutes < 10 ? ("0" + minutes) : minutes;
        durationValue += ":";
        durationValue += seconds < 10 ? ("0" + seconds) : seconds;

        return durationValue;
    }
    public static String formatTimeShort(long duration) {

        // Builds the same text as formatDuration by the same steps; for example 59,999 ms prints
        // 00:59.
        int hours = (int) (duration / (3600000));
        int minutes = (int) (duration - hours * 3600000) / (60000);
        int seconds = (int) (duration - hours * 3600000 - minutes * 60000) / 1000;
        String durationValue = "";
        durationValue += hours > 0 ? (hours + ":") : "";
        durationValue += minutes < 10 ? ("0" + minutes) : minutes;
        durationValue += ":";
        durationValue += seconds < 10 ? ("0" + seconds) : seconds;

        return durationValue;
    }
    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                // Children are deleted first because a directory can only be removed once it is
                // empty; a path that does not exist is left alone.
                for (File child : fileOrDirectory.listFiles()) {
                    deleteRecursively(child);
                }
            }
            fileOrDirectory.delete();
        }

    }

    public static void scanAudioFiles(File dir) {
        File[] listFile = dir.listFiles();
        if (listFile != null) {
            for (File file : listFile) {
                final String path = file.toString();
                File attach = new File(path);
                // Only direct children are checked, and the extension test matches anywhere in the
                // name. Files of 1024 bytes or less are deleted instead of listed, and matches are
                // appended without clearing audioPaths.
                if (file.getName().contains(".mp3") || file.getName().contains(".aac")) {
                    if (attach.length() > 1024) {
                        audioPaths.add(path);
                    } else {
                        deleteRecursively(attach);
                    }
                }
                System.out.println(path);

            }

        } else {
            System.out.println("Empty Folder");
        }

    }
    public static void scanVideoFiles(File dir) {
        File[] listFile = dir.listFiles();
        if (listFile != null) {
            for (File file : listFile) {
                final String path = file.toString();
                File attach = new File(path);

                // Uses the same rule as scanAudioFiles for six video extensions: a file over 1024
                // bytes is appended to videoPaths, otherwise it is deleted.
                if (file.getName().contains(".mp4") || file.getName().contains(".3gp") || file.getName().contains(".avi") || file.getName().contains(".mov") || file.getName().contains(".wmv") || file.getName().contains(".mkv")) {
                    if(attach.length()>1024) {
                        videoPaths.add(path);
                    } else
                    {
                        deleteRecursively(attach);
                        Log.i("Invalid Video","Delete Video");

                    }
                }
                System.out.println(path);

            }

        } else {
            System.out.println("Empty Folder");
        }

    }

    /**
     * The overall bitrate of a media file in bit/s, as decimal text (null when unknown).
     */
    public static String getBitrate(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // The finally block releases the retriever even when setDataSource throws; that exception
        // still reaches the caller, while a failing release is only logged.
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Log.w("MediaUtils", "Retriever release failed", e);
            }
        }
    }

    /**
     * Deletes the output of a cancelled job and rescans its path so the media library drops it.
     */
    public static void cleanUp(String path, Context context) {
        deleteRecursively(new File(path));
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
