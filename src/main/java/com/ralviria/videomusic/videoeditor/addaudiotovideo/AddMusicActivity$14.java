package com.ralviria.videomusic.videoeditor.addaudiotovideo;

import android.content.DialogInterface;

final class AddMusicActivity$14 implements android.content.DialogInterface.OnCancelListener {
    AddMusicActivity$14(AddMusicActivity addmusicactivity) {
        activity = addmusicactivity;
    }

    /**
     * Cancelling only frees the trim player. It dismisses nothing and starts no trim.
     */
    public final void onCancel(DialogInterface dialoginterface) {
        if(activity.trimPlayer != null) {
            activity.trimPlayer.release();
            AddMusicActivity.dropTrimPlayer(activity);
            AddMusicActivity.stopTrimProgress(activity);
        }
    }

    private final AddMusicActivity activity;
}
