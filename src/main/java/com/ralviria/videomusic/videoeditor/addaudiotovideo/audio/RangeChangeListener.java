/*
 * Keeps the trim dialog in step with the range seek bar. Each change updates the start, end and
 * current time labels, stores the bounds in the gallery's static startTime and endTime, copies
 * them onto the playback bar, and pauses a running preview.
 */
package com.ralviria.videomusic.videoeditor.addaudiotovideo.audio;

import com.ralviria.videomusic.videoeditor.addaudiotovideo.audioseekcutter.RangeSeekBar;
import com.ralviria.videomusic.videoeditor.R;
import android.view.View;

final class RangeChangeListener implements RangeSeekBar.OnRangeChangeListener {
    final ActivityAudioGallery gallery;

    RangeChangeListener(final ActivityAudioGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onRangeChanged(final Object o, final Object o2) {
        // The bar was built with boxed int bounds in milliseconds, so both values arrive as
        // Integer.
        final Integer n = (Integer)o;
        final Integer n2 = (Integer)o2;
        this.gallery.startTimeText.setText(this.gallery.timeFormatter.formatDuration(n.intValue()));
        this.gallery.endTimeText.setText(this.gallery.timeFormatter.formatDuration(n2.intValue()));
        this.gallery.currentTimeText.setText("" + this.gallery.timeFormatter.formatDuration(n.intValue()));
        ActivityAudioGallery.startTime = n;
        ActivityAudioGallery.endTime = n2;
        this.gallery.playSeekBar.setSelectedMinValue(n);
        this.gallery.playSeekBar.setSelectedMaxValue(n2);
        // A running preview is paused once the range moves, and the button shows the play icon
        // again.
        if (this.gallery.isPlaying) {
            this.gallery.isPlaying = false;
            this.gallery.playSeekBar.setVisibility(View.INVISIBLE);
            this.gallery.mediaPlayer.pause();
            this.gallery.playPauseButton.setBackgroundResource(R.drawable.trim_play);
        }
    }
}
