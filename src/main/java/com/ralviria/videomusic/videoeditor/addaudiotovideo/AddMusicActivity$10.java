package com.ralviria.videomusic.videoeditor.addaudiotovideo;

import android.view.View;

final class AddMusicActivity$10 implements View.OnClickListener {
    AddMusicActivity$10(AddMusicActivity addmusicactivity) {
        activity = addmusicactivity;
    }

    public final void onClick(View view) {
        if(activity.trimPlayer != null) {
            activity.trimPlayer.release();
            AddMusicActivity.access$8400(activity);
        }
        activity.dialog.dismiss();
        AddMusicActivity.access$5900(activity);
        AddMusicActivity.access$7300(activity);
        AddMusicActivity.access$7900(activity);
        AddMusicActivity.access$8500(activity);
        AddMusicActivity.access$9100(activity);
        AddMusicActivity.access$6800(activity);
        // Passing null removes every pending callback and message on playbackHandler.
        activity.playbackHandler.removeCallbacksAndMessages(null);
    }

    private final AddMusicActivity activity;
}
