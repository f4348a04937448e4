/*
 * Handles the trim dialog's cancel button. If a preview player exists, it is released, the playing
 * flag and selected row are reset, and the list redraws. The dialog always closes.
 */
package com.ralviria.videomusic.videoeditor.addaudiotovideo.audio;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final ActivityAudioGallery gallery;

    CancelClickListener(final ActivityAudioGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onClick(final View view) {
        if (this.gallery.mediaPlayer != null) {
            this.gallery.mediaPlayer.release();
            this.gallery.mediaPlayer = null;
            this.gallery.isPlaying = false;
            // A pos of -1 means no row is selected, which TrimClickListener checks before queuing
            // work.
            this.gallery.pos = -1;
            this.gallery.audioAdapter.notifyDataSetChanged();
        }
        this.gallery.dialog.dismiss();
    }
}
