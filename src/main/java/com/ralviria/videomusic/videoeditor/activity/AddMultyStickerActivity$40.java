/*
 * Error listener for the activity's media player; returning false tells MediaPlayer the error was
 * not handled, so it then calls its completion listener.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

final class AddMultyStickerActivity$40
        implements android.media.MediaPlayer.OnErrorListener {
    final AddMultyStickerActivity activity;

    public final boolean onError(MediaPlayer mediaplayer, int i, int j) {
        return false;
    }

    AddMultyStickerActivity$40(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }
}
