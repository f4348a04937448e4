/*
 * Backs a list of audio files, each row showing a title, duration and size taken from the shared
 * path list in MediaUtils. Each row's two buttons store the row's position in selectedIndex and
 * open a popup menu. MenuClickListener reads that index when an item is picked. Edit hands the
 * position to the ItemActionListener given at construction. Share scans the file and opens a send
 * chooser with its content URI. Delete asks for confirmation, removes the media store entry and
 * the file, rebuilds the shared list from the saved audio folder and refreshes the adapter.
 */
package unnamed;

import com.ralviria.videomusic.videoeditor.R;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.PopupMenu;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class AudioListAdapter extends BaseAdapter {

    /**
     * Parsed duration metadata of the row being bound, in milliseconds as MediaMetadataRetriever
     * reports it; it is overwritten by every getView call, so it only means something during one.
     */
    private float durationSeconds;

    private String durationText;
    /**
     * A fresh retriever is made for each getView call and released in that call's finally block.
     */
    private MediaMetadataRetriever durationRetriever;
    Context context;
    /**
     * Refers to the list object MediaUtils.audioPaths held when the adapter was built, so clearing
     * and refilling that list in place changes what getCount and getView report.
     */
    ArrayList<String> paths = MediaUtils.audioPaths;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    /**
     * Position of the row whose button was tapped last; the popup's listener reads it only when an
     * item is chosen, so it always follows the latest tap.
     */
    private int selectedIndex;
    private ItemActionListener listener;

    /**
     * Receives the row position when the edit item is chosen from a row's popup menu.
     */
    public interface ItemActionListener {
        void onItemAction(int position);
    }

    public AudioListAdapter(Context context, ItemActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Handles the row popup's items and returns true for the edit, share and delete items, so the
     * menu treats them as consumed.
     */
    final class MenuClickListener implements PopupMenu.OnMenuItemClickListener {
        final AudioListAdapter owner;

        public MenuClickListener(AudioListAdapter owner) {
            this.owner = owner;
        }

        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {

                case R.id.video_menu_edit:
                    listener.onItemAction(selectedIndex);
                    return true;
                case R.id.video_menu_share:

                    final AudioListAdapter adapter = owner;

                    String path = paths.get(selectedIndex);

                    final String subject = "";
                    // The scan runs asynchronously, and its callback receives the media store URI
                    // for the path; the share intent is built only inside that callback, so
                    // EXTRA_STREAM carries that URI rather than a raw file path.
                    MediaScannerConnection.scanFile(adapter.context,
                            new String[]{path}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public final void onScanCompleted(String path, Uri uri) {

                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("audio/*");

                                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                                    intent.putExtra(Intent.EXTRA_TITLE, subject);

                                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                                    adapter.context.startActivity(Intent.createChooser(intent, "VEditor"));
                                }
                            });
                    return true;

                case R.id.video_menu_delete:

                    final AudioListAdapter owningAdapter = owner;
                    // Captures the index now, so tapping another row before the dialog is answered
                    // does not change which file is deleted.
                    final int deleteIndex = selectedIndex;
                    AlertDialog.Builder dialog = new AlertDialog.Builder(owningAdapter.context);
                    dialog.setTitle("Delete");
                    dialog.setMessage("Do you want delete this item?");
                    dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            try {
                                File mFile = new File(MediaUtils.audioPaths.get(deleteIndex));
                                // A path whose file no longer exists leaves both the list and the
                                // media store untouched.
                                if (mFile.exists()) {
                                    ContentResolver mResolver = owningAdapter.context.getContentResolver();
                                    File mCanonicalFile;
                                    try {
                                        File file = new File(MediaUtils.audioPaths.get(deleteIndex));
                                        // Resolves links and relative parts of the path; if that
                                        // fails, the path is used as it was stored.
                                        mCanonicalFile = new File(file.getCanonicalPath());
                                    } catch (IOException e) {
                                        mCanonicalFile = new File(MediaUtils.audioPaths.get(deleteIndex));
                                    }

                                    // Remove the media store entry, by canonical path first and then by absolute path.
                                    Uri uri = MediaStore.Files.getContentUri("external");
                                    int result = mResolver.delete(uri,
                                            MediaStore.Files.FileColumns.DATA + "=?", new String[]{mCanonicalFile.getAbsolutePath()});
                                    if (result == 0) {
                                        String absolutePath = mFile.getAbsolutePath();
                                        // Falls back to the absolute path only when no row matched
                                        // and that path differs from the canonical one, so the
                                        // same query never runs twice.
                                        if (!absolutePath.equals(mCanonicalFile.getAbsolutePath())) {
                                            mResolver.delete(uri,
                                                    MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
                                        }
                                    }

                                    // The file is deleted before the folder stored under
                                    // "audiofolder" is rescanned, so the rebuilt list cannot pick
                                    // it up again; notifyDataSetChanged then redraws the rows from
                                    // the new list.
                                    MediaUtils.deleteRecursively(new File(MediaUtils.audioPaths.get(deleteIndex)));
                                    MediaUtils.audioPaths.clear();
                                    MediaUtils.scanAudioFiles(new File(new PathStore(owningAdapter.context).getString("audiofolder")));
                                    owningAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    dialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }

                    });

                    dialog.show();
                    return true;

                // Items with other ids return false, leaving them to default menu handling.
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * Text, listeners and size are set for every row, whether newly inflated or a passed-in
     * convertView.
     */
    @Override
    public final View getView(final int position, View convertView, ViewGroup v) {
        final ViewHolder holder;
        final DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        final int screenWidth = displaymetrics.widthPixels;
        final int screenHeight = displaymetrics.heightPixels;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_audio_video, v, false);
            // Rows span the screen width and are one seventh of its height, for example 1920 / 7 =
            // 274 px on a 1920 px high screen.
            convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth, screenHeight / 7));
            convertView.setPadding(1, 1, 1, 5);
            holder.image = (ImageView) convertView.findViewById(R.id.audio_thumb);
            holder.menuButton = (ImageView) convertView.findViewById(R.id.video_thumb_menu);
            holder.moreButton = (ImageView) convertView.findViewById(R.id.video_thumb_more);
            holder.titleView = (TextView) convertView.findViewById(R.id.audios_title);
            holder.durationView = (TextView) convertView.findViewById(R.id.durations_video);
            holder.sizeView = (TextView) convertView.findViewById(R.id.videos_size);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its ViewHolder in its tag, so its child views are not
            // looked up again.
            holder = (ViewHolder) convertView.getTag();
        }

            // Cleared first, so a recycled row never shows the previous file's duration when
            // extraction fails.
            holder.durationView.setText("");
            try {
                // Duration metadata is a string in milliseconds. Any failure, such as a missing
                // file or missing metadata, leaves the duration text empty.
                durationRetriever = new MediaMetadataRetriever();
                durationRetriever.setDataSource(context, Uri.parse(paths.get(position)));
                String time = durationRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                durationSeconds = Float.parseFloat(time);
                durationText = MediaUtils.formatDuration((long) durationSeconds);
                holder.durationView.setText(durationText + "");
            } catch (Exception e) {
            } finally {
                try {
                    durationRetriever.release();
                } catch (Exception e) {
                }
            }

            holder.titleView.setText("");
            try {
                // Takes the text after the last "/" up to the last ".", for example
                // "/sdcard/Music/song.mp3" gives "song"; a path with no "." after its last "/"
                // makes substringBetween throw, and the title stays empty.
                String a = DelimitedText.substringBetween(paths.get(position), "/", ".");
                // Names longer than 22 characters become their first 19 plus "..", so a
                // 30-character name shows as 21 characters; names of up to 22 show whole.
                if (a.length() > 22) {
                    holder.titleView.setText(a.substring(0, 19) + "..");
                } else {
                    holder.titleView.setText(a);
                }
            } catch (Exception e) {
            }

            // Whole kilobytes via integer division, for example 3,500,000 bytes gives 3417 KB,
            // which is over 1024 and so shows as 3417 / 1024 = "3 MB"; a missing file has length 0
            // and shows "0KB".
            int file_size = (int) (new File(paths.get(position)).length() / 1024L);

            if (file_size <= 1024) {
                holder.sizeView.setText(file_size + "KB");
            } else {
                holder.sizeView.setText(file_size / 1024 + " MB");
            }

            // The listener is recreated on every bind so that it captures this row's current
            // position, not the one from the row's earlier use.
            holder.menuButton.setOnClickListener(new OnClickListener() {

                public final void onClick(View v) {
                    selectedIndex = position;
                    PopupMenu popup = new PopupMenu(new ContextThemeWrapper(context, R.style.PopupMenu), holder.menuButton);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.audio_thumb_menu, popup.getMenu());
                    popup.setOnMenuItemClickListener(new MenuClickListener(AudioListAdapter.this));
                    popup.show();
                }
            });

            // Opens the same popup as the menu button, also recording this row's position first.
            holder.moreButton.setOnClickListener(new OnClickListener() {

                public final void onClick(View v) {
                    selectedIndex = position;
                    PopupMenu popup = new PopupMenu(new ContextThemeWrapper(context, R.style.PopupMenu), holder.menuButton);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.audio_thumb_menu, popup.getMenu());
                    popup.setOnMenuItemClickListener(new MenuClickListener(AudioListAdapter.this));
                    popup.show();
                }
            });
        return convertView;
    }

    @Override
    public final int getCount() {
        // Count comes straight from the shared path list.
        return paths.size();

    }

    @Override
    public final long getItemId(int position) {
        return position;

    }

    @Override
    public final Object getItem(int position) {
        // The item is the position itself rather than the path.
        return position;
    }

    /**
     * Caches a row's child views in its tag, so getView looks them up once per inflated row.
     */
    static final class ViewHolder {
        ImageView image;
        TextView titleView;
        TextView durationView;
        TextView sizeView;
        ImageView menuButton;
        ImageView moreButton;

    }
}
