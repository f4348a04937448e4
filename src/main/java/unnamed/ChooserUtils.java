/*
 * Navigation rebuilds the same shared StorageChooser.dialog in place: a tap on a row calls
 * showFromPath again with that folder, which replaces the dialog's content. Tap positions index
 * folders directly, so folders and the shown names must stay aligned one to one. Select stores the
 * path, updates the matching label on the Setting screen and StorageChooser.lastPath, then calls
 * onSelectListener. Cancel only dismisses and calls onCancelListener.
 */
package unnamed;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.SelectPath.StorageChooser;
import com.ralviria.videomusic.videoeditor.StartModule.Setting;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The folder step of the storage chooser, shown in StorageChooser.dialog: the folders of a path
 * (".." goes up), opened by a tap. Select keeps the shown folder as the output folder the chooser
 * was opened for (AdIds.pos: 1 video, 2 audio), in the PathStore the jobs and My Studio read.
 */
public final class ChooserUtils {

    public static void showFromPath(final String path, final ChooserOptions options) {
        final Dialog dialog = StorageChooser.dialog;
        // Replacing the content drops the old list and buttons, so every listener below is bound
        // again on each call.
        dialog.setContentView(R.layout.dialog_storage_chooser);
        ((TextView) dialog.findViewById(R.id.chooser_path)).setText(path);
        final List<File> folders = new ArrayList<>();
        File[] files = new File(path).listFiles();
        // listFiles gives null when the path cannot be listed; the list then shows only "..", or
        // nothing at the storage root.
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory() && (options.showHiddenFiles || !f.isHidden())) {
                    folders.add(f);
                }
            }
        }
        // Sorting comes before ".." is inserted, so the parent always stays at the top.
        Collections.sort(folders);
        List<String> names = new ArrayList<>();
        // At the storage root no ".." row is added, so the list cannot climb above external
        // storage. From <storage>/VideoEditors, row 0 ".." opens <storage>.
        if (!path.equals(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            folders.add(0, new File(path).getParentFile());
            names.add("..");
        }
        // Skips the parent entry already named "..", keeping names[i] for folders[i].
        for (File f : folders.subList(names.size(), folders.size())) {
            names.add(f.getName());
        }
        ListView list = (ListView) dialog.findViewById(R.id.chooser_list);
        list.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showFromPath(folders.get(position).getAbsolutePath(), options);
            }
        });
        Button cancel = (Button) dialog.findViewById(R.id.chooser_cancel);
        cancel.setText(options.config.cancelLabel);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                StorageChooser.onCancelListener.onCancel();
            }
        });
        Button select = (Button) dialog.findViewById(R.id.chooser_select);
        select.setText(options.config.selectLabel);
        select.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Any pos other than 1, including an unset 0, saves the path as the audio folder.
                new PathStore(dialog.getContext()).putString(AdIds.pos == 1 ? "videofolder" : "audiofolder", path);
                (AdIds.pos == 1 ? Setting.VideoLoation : Setting.AudioLocation).setText(path);
                StorageChooser.lastPath = path;
                dialog.dismiss();
                StorageChooser.onSelectListener.onSelect(path);
            }
        });
        dialog.show();
    }
}
