package com.ralviria.videomusic.videoeditor.addaudiotovideo;

import android.media.MediaPlayer;

import unnamed.AudioUtils;

final class AddMusicActivity$8 implements android.media.MediaPlayer.OnPreparedListener {
    /**
     * This runs once the player is ready, and only then can its duration be read.
     */
    public final void onPrepared(MediaPlayer mediaplayer) {
        activity.musicPlayer = mediaplayer;
        // convert the slider value to a logarithmic volume
        float f1 = (float)(1.0D - Math.log(100 - activity.musicVolume) / Math.log(100D));
        activity.musicPlayer.setVolume(f1, f1);
        // The seek bar max equals the duration, so its progress units match player positions.
        activity.musicSeekBar.setMax(activity.musicPlayer.getDuration());
        activity.musicDuration = activity.musicPlayer.getDuration();
        AudioUtils.audioDuration = activity.musicDuration;
        AddMusicActivity.showWholeMusic(activity);
        // rangeMax is set after the access call, so that call still sees the earlier rangeMax.
        activity.rangeMax = activity.musicDuration;
        activity.durationText.setText(AudioUtils.formatTime((int)activity.musicDuration));
    }

    AddMusicActivity$8(AddMusicActivity addmusicactivity) {
        activity = addmusicactivity;
    }

    private final AddMusicActivity activity;
}
