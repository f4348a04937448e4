package com.ralviria.videomusic.videoeditor.addaudiotovideo;

import android.view.View;

final class AddMusicActivity$10 implements View.OnClickListener {
    AddMusicActivity$10(AddMusicActivity addmusicactivity) {
        activity = addmusicactivity;
    }

    public final void onClick(View view) {
        if(activity.trimPlayer != null) {
            activity.trimPlayer.release();
            AddMusicActivity.dropTrimPlayer(activity);
        }
        activity.dialog.dismiss();
        AddMusicActivity.rewindMusicBar(activity);
        AddMusicActivity.rewindVideo(activity);
        AddMusicActivity.rewindMusic(activity);
        AddMusicActivity.playVideo(activity);
        AddMusicActivity.playMusic(activity);
        AddMusicActivity.stopTrimProgress(activity);
        // Passing null removes every pending callback and message on playbackHandler.
        activity.playbackHandler.removeCallbacksAndMessages(null);
    }

    private final AddMusicActivity activity;
}
