package com.ralviria.videomusic.videoeditor.addaudiotovideo;

import android.widget.SeekBar;

import unnamed.AudioUtils;

final class AddMusicActivity$17 implements android.widget.SeekBar.OnSeekBarChangeListener {

    AddMusicActivity$17(AddMusicActivity addmusicactivity1) {
        activity = addmusicactivity1;
    }

    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        float f;
        // The value is capped at 99 so the log formula never takes log(0).
        if(i == 100)
            i = 99;
        activity.musicVolume = i;
        activity.outsideVolume = i;
        // The volume is applied only while playing at or past rangeEnd, or at or before
        // rangeStart. Inside the range the value is only stored. Both are the same log curve as
        // the range slider.
        if(activity.videoPlayer.getCurrentPosition() >= AudioUtils.tasks.get(0).rangeEnd && activity.videoPlayer.isPlaying())
        {
            f = (float)(1.0D - Math.log(100 - activity.outsideVolume) / Math.log(100D));
            activity.musicPlayer.setVolume(f, f);
        }
        if(activity.videoPlayer.getCurrentPosition() <= AudioUtils.tasks.get(0).rangeStart && activity.videoPlayer.isPlaying())
        {
            f = (float)(1.0D - Math.log(100 - activity.outsideVolume) / Math.log(100D));
            activity.musicPlayer.setVolume(f, f);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekbar) {
    }

    public final void onStopTrackingTouch(SeekBar seekbar) {
    }

    private final AddMusicActivity activity;
}
