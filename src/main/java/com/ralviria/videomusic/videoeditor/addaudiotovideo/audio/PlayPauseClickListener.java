/*
 * Play/pause button of the trim dialog. It hides the playback seek bar and hands off to the
 * gallery's togglePlayback, printing any exception instead of propagating it.
 */
package com.ralviria.videomusic.videoeditor.addaudiotovideo.audio;

import android.view.View;

final class PlayPauseClickListener implements View.OnClickListener {
    final ActivityAudioGallery gallery;

    PlayPauseClickListener(final ActivityAudioGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onClick(final View view) {
        try {
            this.gallery.playSeekBar.setVisibility(View.INVISIBLE);
            this.gallery.togglePlayback();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
