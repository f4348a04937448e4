package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import java.text.DecimalFormat;

/**
 * File sizes as text, and the free-space check made before a job writes its output.
 */
public final class FileSizeFormatter {
    /** 150 MB, the free space a job needs, as the code asks of a secondary card. */
    private static final long MIN_FREE_SPACE = 150000000L;

    /** 1536 gives "1.5 KB"; 0 gives "0 byte". */
    public String formatSize(long size) {
        if (size <= 0) {
            return "0 byte";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    public boolean isStorageAvailable() {
        return Environment.getExternalStorageDirectory().getFreeSpace() >= MIN_FREE_SPACE;
    }

    public void showStorageWarning(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Not enough free storage space. Free some space and try again.")
                .setPositiveButton("OK", null)
                .show();
    }
}
