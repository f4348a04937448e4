package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

final class AddMultyTextActivity$2 implements MediaPlayer.OnErrorListener {
    final AddMultyTextActivity activity;

    AddMultyTextActivity$2(AddMultyTextActivity addMultyTextActivity) {
        this.activity = addMultyTextActivity;
    }

    /**
     * Returning false makes MediaPlayer go on to call the completion listener after an error.
     */
    public final boolean onError(MediaPlayer arg0, int arg1, int arg2) {
        return false;
    }
}
