/*
 * Reset button for the video-to-MP3 screen: forwards to the static onResetClicked, and any
 * exception from it propagates out of onClick.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class VideoToMp3ResetClickListener implements View.OnClickListener {

    final VideoToMp3Activity activity;

    VideoToMp3ResetClickListener(VideoToMp3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoToMp3Activity.onResetClicked(activity);
    }
}
