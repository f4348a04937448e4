/*
 * Builds the chooser's first dialog from StorageChooser.options.config. It shows one item under
 * the choose-storage title: the external storage root, labelled with the internal-storage label
 * and its free space. Choosing it passes that root path and the same options to
 * ChooserUtils.showFromPath, which opens its folders.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;

import com.ralviria.videomusic.videoeditor.SelectPath.StorageChooser;

import java.io.File;

/**
 * The first step of the storage chooser: the storages to browse (the phone's external storage),
 * with their free space. Picking one opens its folders.
 */
public final class StorageDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final UiStrings config = StorageChooser.options.config;
        final String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // freeSpaceFormat gets the formatted free-space text as its only argument.
        String free = String.format(config.freeSpaceFormat, Formatter.formatFileSize(getActivity(), new File(root).getFreeSpace()));
        return new AlertDialog.Builder(getActivity())
                .setTitle(config.chooseStorageLabel)
                .setItems(new String[]{config.internalStorageLabel + " (" + free + ")"}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog has a single item, so which is always 0 and is not checked.
                        ChooserUtils.showFromPath(root, StorageChooser.options);
                    }
                })
                .create();
    }
}
