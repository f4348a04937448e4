/*
 * Prepared listener for the activity's video: it sets the playable range, then starts and
 * immediately pauses the video view and seeks to a start position.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

final class AddMultyStickerActivity$39
        implements android.media.MediaPlayer.OnPreparedListener {
    final AddMultyStickerActivity activity;

    public final void onPrepared(MediaPlayer mediaplayer) {
        // Full-duration mode uses the clip length in milliseconds as both the instance and static
        // totalDuration; a 12000 ms clip gives range 0 to 12000 and seeks to 300.
        if (activity.useFullDuration) {
            activity.duration = mediaplayer.getDuration();
            AddMultyStickerActivity.totalDuration = activity.duration;
            activity.setRange(0, activity.duration);
            activity.videoView.start();
            activity.videoView.pause();
            activity.videoView.seekTo(300);
            return;
        } else {
            // Otherwise the stored trimStart and trimEnd bound the range and playback sits at 0.
            activity.setRange(activity.trimStart, activity.trimEnd);
            activity.videoView.start();
            activity.videoView.pause();
            activity.videoView.seekTo(0);
            return;
        }
    }

    AddMultyStickerActivity$39(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }
}
