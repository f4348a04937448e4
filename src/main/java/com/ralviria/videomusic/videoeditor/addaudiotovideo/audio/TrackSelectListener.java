/*
 * Opens the trim dialog when a track in the audio list is tapped. It stores the row and its Uri on
 * the gallery, builds the dialog, and prepares a fresh MediaPlayer to read the duration in
 * milliseconds. It then creates range and playback seek bars spanning 0 to that duration and
 * attaches the sibling listeners. The static startTime, endTime and duration set here are later
 * read by RangeChangeListener and TrimClickListener. Any failure shows a toast and sets pos back
 * to -1.
 */
package com.ralviria.videomusic.videoeditor.addaudiotovideo.audio;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralviria.videomusic.videoeditor.addaudiotovideo.audioseekcutter.RangeSeekBar;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.audioseekcutter.RangeSeekBarPlay;

import java.io.File;

import unnamed.AudioItem;
import com.ralviria.videomusic.videoeditor.R;
import android.view.Gravity;

final class TrackSelectListener implements AdapterView.OnItemClickListener {
    final ActivityAudioGallery gallery;

    TrackSelectListener(final ActivityAudioGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int selectedPos, final long n) {
        // A preview that is still playing is released before the new track is loaded.
        if (this.gallery.isPlaying) {
            this.gallery.mediaPlayer.release();
        }
        try {
            // pos is the adapter row. The same row in AudioItem.items supplies the path, and the
            // redraw lets the adapter mark the chosen row.
            this.gallery.pos = selectedPos;
            this.gallery.selectedUri = Uri.parse(AudioItem.items.get(selectedPos).path);
            this.gallery.audioAdapter.notifyDataSetChanged();
            // Short start/stop cycle on the selected file; failures are ignored
            try {
                final MediaPlayer create = MediaPlayer.create(this.gallery, this.gallery.selectedUri);
                create.start();
                create.stop();
                create.release();
            }
            catch (Exception ex) {}
            final ActivityAudioGallery gallery = this.gallery;
            final Uri uri = this.gallery.selectedUri;
            gallery.dialog = new Dialog(gallery, R.style.DialogTheme);
            gallery.dialog.getWindow();
            // requestWindowFeature must come before setContentView, otherwise Android throws.
            gallery.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            final Window window = gallery.dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            // Full-screen, centered window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            gallery.dialog.setContentView(R.layout.dialog_audio_trim);
            // Touches outside do not close the dialog, but a cancel does and triggers
            // DialogCancelListener.
            gallery.dialog.setCanceledOnTouchOutside(false);
            gallery.dialog.setCancelable(true);
            gallery.dialog.show();
            // Views can be looked up only after setContentView. The buttons are stored on the
            // gallery so the other listeners can reach them.
            gallery.cancelButton = (Button)gallery.dialog.findViewById(R.id.audio_trim_cancel);
            gallery.trimButton = (Button)gallery.dialog.findViewById(R.id.audio_trim_done);
            gallery.playPauseButton = (Button)gallery.dialog.findViewById(R.id.audio_trim_play);
            final SeekBar seekBar = (SeekBar)gallery.dialog.findViewById(R.id.audio_trim_volume);
            // The volume slider runs from 0 to 100 and starts at full volume, matching
            // gallery.volume below.
            seekBar.setMax(100);
            seekBar.setProgress(100);
            seekBar.setOnSeekBarChangeListener(gallery.volumeChangeListener);
            gallery.volume = 100.0f;
            gallery.titleText = (TextView)gallery.dialog.findViewById(R.id.audio_trim_title);
            gallery.playbackPosition = 0;
            ActivityAudioGallery.startTime = 0;
            // The title is the last path segment of the Uri string; for example, /music/song.mp3
            // gives song.mp3.
            gallery.titleText.setText(new File(uri.toString()).getName());
            // Any earlier player is released and dropped before the new one replaces it.
            if (gallery.mediaPlayer != null) {
                gallery.mediaPlayer.release();
                gallery.mediaPlayer = null;
            }
            gallery.mediaPlayer = new MediaPlayer();
            try {
                gallery.mediaPlayer.setDataSource(uri.toString());
                gallery.mediaPlayer.prepare();
                // Duration is in milliseconds. If preparing fails, the player is released and the
                // dialog is closed.
                final int totalMs = gallery.mediaPlayer.getDuration();
                ActivityAudioGallery.duration = totalMs;
                ActivityAudioGallery.endTime = totalMs;
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
                gallery.mediaPlayer.release();
                gallery.mediaPlayer = null;
                gallery.dialog.dismiss();
                // Rethrown so the outer catch shows the failure toast and clears pos.
                throw ex2;
            }
            final int totalDuration = ActivityAudioGallery.duration;
            // Bars left from an earlier dialog are detached and dropped before new ones are built
            // for this track.
            if (gallery.seekBarContainer != null) {
                gallery.seekBarContainer.removeAllViews();
                gallery.seekBarContainer = null;
                gallery.rangeSeekBar = null;
                gallery.playSeekBar = null;
            }
            gallery.seekBarContainer = (ViewGroup)gallery.dialog.findViewById(R.id.audio_trim_bars);
            gallery.startTimeText = (TextView)gallery.dialog.findViewById(R.id.audio_trim_start);
            gallery.currentTimeText = (TextView)gallery.dialog.findViewById(R.id.audio_trim_current);
            gallery.endTimeText = (TextView)gallery.dialog.findViewById(R.id.audio_trim_end);
            gallery.startTimeText.setText(gallery.timeFormatter.formatDuration(0L));
            gallery.endTimeText.setText(gallery.timeFormatter.formatDuration(totalDuration));
            // Both bars span 0 to duration in ms. The range bar is driven by the user, while the
            // play bar starts disabled and hidden and only mirrors the chosen range.
            gallery.rangeSeekBar = new RangeSeekBar<>(0, ActivityAudioGallery.duration, gallery);
            gallery.playSeekBar = new RangeSeekBarPlay<>(0, ActivityAudioGallery.duration, gallery);
            gallery.rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeChangeListener(gallery));
            gallery.seekBarContainer.addView(gallery.playSeekBar);
            gallery.seekBarContainer.addView(gallery.rangeSeekBar);
            gallery.rangeSeekBar.setSelectedMinValue(0);
            gallery.rangeSeekBar.setSelectedMaxValue(totalDuration);
            gallery.playSeekBar.setSelectedMinValue(0);
            gallery.playSeekBar.setSelectedMaxValue(totalDuration);
            gallery.playSeekBar.setEnabled(false);
            gallery.playSeekBar.setVisibility(View.INVISIBLE);
            // Listeners are attached last, once every view and the player exist, because they read
            // these gallery fields.
            gallery.cancelButton.setOnClickListener(new CancelClickListener(gallery));
            gallery.trimButton.setOnClickListener(new TrimClickListener(gallery));
            gallery.playPauseButton.setOnClickListener(new PlayPauseClickListener(gallery));
            gallery.dialog.setOnCancelListener(new DialogCancelListener(gallery));
        }
        catch (Exception ex3) {
            Toast.makeText(this.gallery, this.gallery.getString(R.string.audio_open_failed), Toast.LENGTH_LONG).show();
            this.gallery.pos = -1;
        }
    }
}
