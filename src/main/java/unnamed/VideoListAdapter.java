/*
 * Binds each path in the shared MediaUtils.videoPaths list to a row showing a name, a duration
 * read with MediaMetadataRetriever, the file size and an image loaded by ImageLoader, and blanks
 * paths containing .flv. Each row's menu button records its position in selectedPosition and opens
 * a popup whose PopupMenuListener plays through VideoSelectListener, shares after a media scan via
 * ShareScanListener, or deletes through confirmDelete. confirmDelete removes the MediaStore row
 * and the file, then clears and rescans the folder into the same list and notifies the adapter.
 */
package unnamed;

import com.ralviria.videomusic.videoeditor.R;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class VideoListAdapter extends BaseAdapter {

    /**
     * The same list object as MediaUtils.videoPaths, so clearing and rescanning that list changes
     * what this adapter shows.
     */
    ArrayList<String> videos = MediaUtils.videoPaths;
    MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
    /**
     * Per-row retriever, created in getView and released and nulled there on every path.
     */
    private MediaMetadataRetriever retriever;
    /**
     * Holds the parsed duration metadata, which is in milliseconds.
     */
    private float durationSeconds;
    private String durationText;
    Context context;
    /**
     * Row index set when a menu button is tapped and read by PopupMenuListener, so the popup acts
     * on the row that opened it.
     */
    private int selectedPosition;
    private VideoSelectListener listener;

    public VideoListAdapter(Context context, VideoSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Asks for confirmation, and on YES deletes the video at position from the media database and
     * from disk; the list is rebuilt from the folder stored under videofolder, and any exception
     * is only printed.
     */
    protected void confirmDelete(final int position) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle("Delete");
        alert.setMessage("Do you want to delete this item?");
        alert.setPositiveButton("YES", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            if (new File(MediaUtils.videoPaths.get(position)).exists()) {
                                ContentResolver resolver = context.getContentResolver();
                                File fileToDelete = new File(MediaUtils.videoPaths.get(position));
                                String canonicalPath;
                                try {
                                    // The canonical path resolves links and . or .. parts; if
                                    // resolving fails, the absolute path is used for the match.
                                    canonicalPath = fileToDelete.getCanonicalPath();
                                } catch (IOException e) {
                                    canonicalPath = fileToDelete.getAbsolutePath();
                                }

                                Uri filesUri = MediaStore.Files.getContentUri("external");
                                int deletedCount = resolver.delete(filesUri,
                                        String.format("%s=?", MediaStore.MediaColumns.DATA),
                                        new String[]{canonicalPath}

                                );
                                if (deletedCount == 0) {// no media row matched the canonical path; try the absolute one
                                    String absolutePath = fileToDelete.getAbsolutePath();
                                    // A second query is only worth running when the absolute path
                                    // differs from the canonical one already tried.
                                    if (!absolutePath.equals(canonicalPath)) {
                                        deletedCount = resolver.delete(filesUri,
                                                MediaStore.MediaColumns.DATA + "=?",
                                                new String[]{absolutePath}
                                        );
                                    }
                                }
                                // The file is removed after its media row, then the shared list is
                                // cleared and refilled so its indices match the folder again.
                                MediaUtils.deleteRecursively(new File(MediaUtils.videoPaths.get(position)));
                                MediaUtils.videoPaths.clear();
                                MediaUtils.scanVideoFiles(new File(new PathStore(context).getString("videofolder")));
                                VideoListAdapter.this.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        alert.setNegativeButton("CANCEL",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        alert.show();
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int index) {
        // Returns the index itself; rows read their path from videos by position.
        return index;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int startX = metrics.widthPixels;
        int startY = metrics.heightPixels;

        // New rows cache their child views in a ViewHolder tag; recycled rows reuse it and skip
        // the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.video_list_grid__item, parent, false);
            holder = new ViewHolder();
            // Rows span the screen width and one seventh of its height, for example 274 px on a
            // 1920 px tall screen.
            convertView.setLayoutParams(new AbsListView.LayoutParams(startX, startY / 7));
            convertView.setPadding(1, 1, 1, 5);
            holder.image = (ImageView) convertView.findViewById(R.id.m_desImage);
            holder.menuButton = (ImageView) convertView.findViewById(R.id.menuButton);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.deleteButton);
            holder.nameView = (TextView) convertView.findViewById(R.id.g_keyWord);
            holder.durationView = (TextView) convertView.findViewById(R.id.videoDuration);
            holder.sizeView = (TextView) convertView.findViewById(R.id.videoSize);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows whose path contains .flv are blanked and their listeners cleared, since a recycled
        // row would otherwise keep the previous video's content and clicks.
        if (!videos.get(position).contains(".flv")) {
            try {
                String name = DelimitedText.substringBetween(videos.get(position), "/", ".");

                // Names over 22 characters become the first 19 plus .., so a 30-character name
                // shows as 21 characters.
                if (name.length() > 22) {
                    name = name.substring(0, 19) + "..";
                }
                holder.nameView.setText(name);
            } catch (Exception ignored) {

            }
            try {
                // A fresh retriever is made for each row; if the source or the metadata fails,
                // parsing throws and the duration text is cleared.
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(context, Uri.parse(videos.get(position)));

                // The duration metadata is in milliseconds; any failure clears the duration view.
                durationSeconds = Float.parseFloat(
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

                // Formats the duration in milliseconds as a time string
                durationText = MediaUtils.formatDuration((long) durationSeconds);

                holder.durationView.setText("" + durationText);
            } catch (Exception ignored) {
                holder.durationView.setText("");
            } finally {
                // Released and nulled in every case, so the shared field never keeps a retriever
                // across rows.
                if (retriever != null) {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                    retriever = null;
                }
            }

            // Size in whole KB, shown as KB up to 1024 KB and otherwise as whole MB by integer
            // division: 5000 KB shows 4 MB.
            int file_size = (int) (new File(videos.get(position)).length() / 1024);
            if (file_size <= 1024) {
                holder.sizeView.setText(file_size + "KB");
            } else {
                holder.sizeView.setText((file_size / 1024) + " MB");
            }
            ImageLoader.with(context).load(videos.get(position)).into(holder.image);

            // The click handler captures this row's position, which is copied to selectedPosition
            // before the popup opens.
            holder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    PopupMenu popup = new PopupMenu(new ContextThemeWrapper(context, R.style.PopupMenu_Latest1), holder.menuButton);
                    MenuInflater inflater = popup.getMenuInflater();

                    inflater.inflate(R.menu.video_list_item_menu, popup.getMenu());

                    popup.setOnMenuItemClickListener(new PopupMenuListener(VideoListAdapter.this));
                    popup.show();

                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete(position);
                }
            });

        } else {
            holder.nameView.setText("");
            holder.durationView.setText("");
            holder.sizeView.setText("");
            holder.image.setImageDrawable(null);
            holder.menuButton.setOnClickListener(null);
            holder.deleteButton.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Handles the three menu items and returns false for any other item, so that click is left
     * unconsumed.
     */
    final class PopupMenuListener implements PopupMenu.OnMenuItemClickListener {
        final VideoListAdapter adapter;

        public PopupMenuListener(VideoListAdapter adapter) {

            this.adapter = adapter;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menuPlay:
                    // Play hands the stored index to VideoFragment's callback, which opens the
                    // player dialog.
                    listener.onVideoSelected(selectedPosition);
                    return true;
                case R.id.menuShare:
                    // Scan the file first so the share intent gets a content uri
                    MediaScannerConnection.scanFile(context, new String[]{videos.get(selectedPosition)}, null,
                            new ShareScanListener(VideoListAdapter.this, ""));
                    return true;
                case R.id.menuDelete:
                    confirmDelete(selectedPosition);
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Per-row cache of child views, stored as the row's tag.
     */
    static final class ViewHolder {
        ImageView image;
        ImageView menuButton;
        ImageView deleteButton;
        TextView nameView;
        TextView durationView;
        TextView sizeView;
    }

    /**
     * Callback receiving an index into MediaUtils.videoPaths; VideoFragment implements it to open
     * the player dialog.
     */
    public interface VideoSelectListener{
        void onVideoSelected(int position);
    }
}
