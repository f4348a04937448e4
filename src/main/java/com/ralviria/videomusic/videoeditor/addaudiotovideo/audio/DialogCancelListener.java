/*
 * Runs when the dialog is cancelled, which setCancelable(true) allows. It releases any preview
 * player and clears the playing flag, but, unlike the cancel button, it keeps the selected row.
 */
package com.ralviria.videomusic.videoeditor.addaudiotovideo.audio;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final ActivityAudioGallery gallery;

    DialogCancelListener(final ActivityAudioGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        if (this.gallery.mediaPlayer != null) {
            this.gallery.mediaPlayer.release();
            this.gallery.mediaPlayer = null;
            this.gallery.isPlaying = false;
        }
    }
}
