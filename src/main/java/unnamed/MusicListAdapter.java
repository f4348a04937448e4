/*
 * Lists audio files with a square thumbnail, file size, extension, and delete, share and rename
 * buttons. Tapping the thumbnail opens a dialog that plays the file with a MediaPlayer, tracked by
 * a seek bar. The seek bar is refreshed every 500 ms by updateProgress, through the adapter's
 * handler and progressTask. The player and seek bar are adapter fields shared by every row, so one
 * dialog's playback state is visible to the next. Delete, share and rename all go through the
 * static ActivityOutputFragmentNew hooks. Sharing first resolves the file path to a MediaStore
 * content URI with findMediaUri.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.ralviria.videomusic.videoeditor.fragmentexamplenew.ActivityOutputFragmentNew;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.ralviria.videomusic.videoeditor.R;
import android.view.Window;

public class MusicListAdapter extends ArrayAdapter {
    private List<MediaItem> songs;
    private Context context;
    List<Object> items = new ArrayList<>();
    LayoutInflater inflater;
    private int mWidth;
    /**
     * Static and assigned in the constructor from pickRandomCount, so the last-built adapter sets
     * it.
     */
    public static int randomCount = 2;
    int offset = 0;
    /**
     * The seek bar and player belong to whichever play dialog was opened most recently.
     */
    SeekBar skbProgress;
    MediaPlayer player;
    private boolean loaded;
    public MusicListAdapter(Context c, List<MediaItem> f) {
        super(c, 0, f);
        this.songs=f;
        this.context = c;
        loaded = false;
        inflater = LayoutInflater.from(this.context);
        if (this.songs.size() > 0) {
            randomCount = pickRandomCount();
        }
    }

    /**
     * Looks up the MediaStore file row whose DATA column matches the path and builds its content
     * URI from the row id. Returns null if no row matches.
     */
    public static String findMediaUri(Context context, String filepath) {
        ContentResolver cr = context.getContentResolver();
        Uri Location = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Audio.Media._ID};
        Cursor cursor = cr.query(Location, projection, MediaStore.Audio.Media.DATA + " LIKE ?",
                new String[]{filepath}, null);
        long id = -1;
        // Only the first matching row is used.
        if (cursor.moveToFirst()) {
            id = cursor.getLong(cursor.getColumnIndex(projection[0]));
        }
        cursor.close();
        if (id != -1) {
            // The URI is the external files content URI followed by "/" and the row id, for
            // example ".../external/file/42" for id 42.
            return Location.toString() + "/" + id;
        }
        return null;
    }

    public int getCount() {
        return this.songs.size();
    }

    /**
     * Picks 1 to 3, retrying until the value is no larger than the list size; it is only called
     * for a non-empty list.
     */
    private int pickRandomCount() {
        while (true) {
            int r = new Random().nextInt(3) + 1;
            if (this.songs.size() >= r) {
                return r;
            }
        }
    }

    public Object getItem(int id) {
        return this.songs.get(id);
    }

    public long getItemId(int id) {
        return (long) id;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        // Items with a custom view are returned directly, without the thumbnail, size or button
        // setup.
        if (this.songs.get(position).hasCustomView) {
            return (View) this.songs.get(position).customView;
        }
        final ViewHolder holder;
        View v;
        // Reuses convertView only when it is a LinearLayout carrying a ViewHolder tag; anything
        // else gets a freshly inflated row.
        if (convertView == null || !(convertView instanceof LinearLayout)) {
            DisplayMetrics d = context.getResources().getDisplayMetrics();
            mWidth = d.widthPixels;
            v = inflater.inflate(R.layout.row_music, parent, false);
            holder = new ViewHolder();
            holder.thumbnail = (ImageView) v.findViewById(R.id.music_thumb);
            holder.openButton = (Button) v.findViewById(R.id.music_delete);
            holder.shareButton = (Button) v.findViewById(R.id.music_share);
            holder.actionButton = (Button) v.findViewById(R.id.music_rename);
            holder.sizeText = (TextView) v.findViewById(R.id.music_size);
            holder.extensionText = (TextView) v.findViewById(R.id.music_extension);
            v.setTag(holder);
        } else if (convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
            v = convertView;
        } else {
            DisplayMetrics d = context.getResources().getDisplayMetrics();
            mWidth = d.widthPixels;
            v = inflater.inflate(R.layout.row_music, parent, false);
            holder = new ViewHolder();
            holder.thumbnail = (ImageView) v.findViewById(R.id.music_thumb);
            holder.openButton = (Button) v.findViewById(R.id.music_delete);
            holder.shareButton = (Button) v.findViewById(R.id.music_share);
            holder.actionButton = (Button) v.findViewById(R.id.music_rename);
            holder.sizeText = (TextView) v.findViewById(R.id.music_size);
            holder.extensionText = (TextView) v.findViewById(R.id.music_extension);
            v.setTag(holder);
        }
        LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) holder.thumbnail.getLayoutParams();
        // Thumbnails are a fifth of the stored screen width, for example 216 px on a 1080 px
        // screen. mWidth is only refreshed when a row is inflated.
        viewParams.width = this.mWidth / 5;
        viewParams.height = this.mWidth / 5;
        holder.thumbnail.setLayoutParams(viewParams);
        try {
            holder.sizeText.setText(new FileSizeFormatter().formatSize(new File(songs.get(position).url).length()));
            // The extension is the text after the last dot, so "/a/song.mp3" shows "mp3". With no
            // dot, lastIndexOf gives -1 and the whole path is shown. Any failure here leaves both
            // labels as they were.
            holder.extensionText.setText("" + this.songs.get(position).url.substring(this.songs.get(position).url.lastIndexOf(".") + 1, this.songs.get(position).url.length()));
        }catch (Exception e){}

        ImageLoader.with(this.context).load(songs.get(position).url.toString()).placeholder(R.drawable.music_placeholder).error(R.drawable.music_placeholder).into(holder.thumbnail);
        Log.d("onbinder call yes", "mAdapter");
        // Each tap builds a new untitled dialog for this row's file and shows it before its views
        // are wired up.
        holder.thumbnail.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                final Context ctx = context;
                final String mpath = songs.get(position).url;
                final Dialog dialog = new Dialog(ctx, R.style.DialogTheme);
                dialog.getWindow();
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_music_play);
                dialog.show();
                // Cancelling, for example with back or an outside touch, stops and releases the
                // player and stops the seek bar polling. Clearing the field lets the next dialog
                // create a new player.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        try {
                            if (player != null) {
                                player.stop();
                                player.release();
                                handler.removeCallbacks(progressTask);
                                player = null;
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                    }
                });
                TextView lblDefaultMusicName = (TextView) dialog.findViewById(R.id.music_name);
                ImageView imgDefaultMusicClose = (ImageView) dialog.findViewById(R.id.music_close);
                final ImageView imgDefaultMusicPlay = (ImageView) dialog.findViewById(R.id.music_play);
                skbProgress = (SeekBar) dialog.findViewById(R.id.music_seekbar);
                File mfile = new File(mpath);
                if (mfile.exists()) {
                    lblDefaultMusicName.setText(mfile.getName());
                }
                // A player is created only when none is held. Its completion callback switches the
                // play button back to the play icon.
                if (player == null) {
                    player = new MediaPlayer();
                    player.setOnCompletionListener(new OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            imgDefaultMusicPlay.setBackgroundResource(R.drawable.audio_active_play_dialog);
                        }
                    });
                }
                // prepare() runs synchronously on the calling thread. If the file cannot be
                // opened, the exception is printed and the seek bar's maximum is left unset.
                try {
                    player.setDataSource(mpath);
                    player.prepare();

                    skbProgress.setMax(player.getDuration());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Starts the 500 ms polling loop before playback begins, so the bar shows position
                // 0 until play is pressed.
                updateProgress();

                // Closing releases the player and cancels any pending progress update so the loop
                // stops.
                imgDefaultMusicClose.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                            if (player != null) {
                                player.release();
                                player = null;
                            }
                            if (handler != null) {
                                handler.removeCallbacks(progressTask);
                            }
                        }

                    }
                });
                skbProgress.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onProgressChanged(SeekBar seekBar,
                            int progress, boolean fromUser) {
                        // Only drags by the user seek the player. Changes made by updateProgress
                        // itself are ignored, so they cannot feed back into a seek.
                        if (fromUser) {
                            player.seekTo(progress);
                        }
                    }
                });

                imgDefaultMusicPlay.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        try {
                            // The same button toggles playback, and its background switches
                            // between the play and pause drawables to match.
                            if (player.isPlaying()) {
                                imgDefaultMusicPlay.setBackgroundResource(R.drawable.audio_active_play_dialog);
                                player.pause();
                            } else {
                                imgDefaultMusicPlay.setBackgroundResource(R.drawable.audio_active_pause);
                                player.start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        // The button held as openButton hands this row's path to
        // ActivityOutputFragmentNew.confirmDeleteAudio.
        holder.openButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                ActivityOutputFragmentNew.confirmDeleteAudio(songs.get(position).url );

            }
        });
        holder.shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final String url1 = songs.get(position).url;
                // The URI lookup and chooser launch are posted to a Handler on the thread running
                // this click, which defers them until after the click returns.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String path = findMediaUri(ActivityOutputFragmentNew.instance, url1);
                        // If the file has no MediaStore row, nothing is shared.
                        if (path == null) {
                            return;
                        }
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_SUBJECT, "Merge Videos Editor");
                        share.setType("audio/mp3");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                        try {
                            ActivityOutputFragmentNew.instance.startActivity(Intent.createChooser(share, "Upload video via:"));
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                });
            }
        });

        holder.actionButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {

                String path = MusicListAdapter.this.songs.get(position).url;
                String ext = null;
                // The rename dialog receives the file's own extension when the item asks for it,
                // and "mp4" otherwise.
                if (songs.get(position).useFileExtension) {
                    ext = path.substring(path.lastIndexOf(".") + 1, path.length());
                    ActivityOutputFragmentNew.instance.showRenameDialog(path, ext);
                } else {
                    ext = "mp4";
                    ActivityOutputFragmentNew.instance.showRenameDialog(path, ext);
                }

            }
        });


        return v;
    }

    /**
     * Created when the adapter is constructed, so it posts to that thread's Looper.
     */
    Handler handler = new Handler();

    Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * Copies the player position onto the seek bar and schedules itself again 500 ms later. Once
     * the player is null, or its position passes its duration, it returns without rescheduling,
     * which ends the loop.
     */
    public void updateProgress() {
        if (player != null && player.getCurrentPosition() <= player.getDuration()) {
            skbProgress.setProgress(player.getCurrentPosition());
        } else {
            return;
        }
        handler.postDelayed(progressTask, 500);
    }

    final class ViewHolder {
        ImageView thumbnail;
        Button openButton;
        Button shareButton;
        Button actionButton;
        TextView sizeText;
        TextView extensionText;
    }
}
