package com.ralviria.videomusic.videoeditor.addaudiotovideo;

import android.widget.SeekBar;

import unnamed.AudioUtils;

final class AddMusicActivity$16 implements android.widget.SeekBar.OnSeekBarChangeListener {
    AddMusicActivity$16(AddMusicActivity addmusicactivity) {
        activity = addmusicactivity;
        f = 0.0F;
    }

    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        try {
            // 100 is capped at 99 because the formula takes log(100 - value), and log(0) is
            // negative infinity.
            int j = i == 100 ? 99 : i;
            activity.rangeVolume = j;
            // The volume is applied only while the video plays inside the task's range. Otherwise
            // it is only stored.
            if(activity.videoPlayer.getCurrentPosition() >= AudioUtils.tasks.get(0).rangeStart && activity.videoPlayer.getCurrentPosition() <= AudioUtils.tasks.get(0).rangeEnd && activity.videoPlayer.isPlaying()) {
                // 50 gives 1 - log(50)/log(100) ≈ 0.15, 90 gives 0.5, and 0 gives 0.
                float f1 = (float)(1.0D - Math.log(100 - activity.rangeVolume) / Math.log(100D));
                f = f1;
                activity.musicPlayer.setVolume(f1, f1);
            }
        }
        catch(Exception exception) {
        }
    }

    public final void onStartTrackingTouch(SeekBar seekbar) {
    }

    public final void onStopTrackingTouch(SeekBar seekbar) {
    }

    float f;
    private final AddMusicActivity activity;
}
