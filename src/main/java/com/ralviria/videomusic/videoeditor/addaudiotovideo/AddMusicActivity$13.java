package com.ralviria.videomusic.videoeditor.addaudiotovideo;

import android.view.View;

final class AddMusicActivity$13 implements View.OnClickListener {
    AddMusicActivity$13(AddMusicActivity addmusicactivity) {
        activity = addmusicactivity;
    }

    public final void onClick(View view) {
        try {
            // 4 is View.INVISIBLE. Any exception from hiding the bar or from the next call is only
            // logged.
            activity.trimSeekBar.setVisibility(4);
            AddMusicActivity.toggleTrimPlayback(activity);
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    private final AddMusicActivity activity;
}
