package com.ralviria.videomusic.videoeditor.addaudiotovideo;

import android.widget.SeekBar;

final class AddMusicActivity$18 implements android.widget.SeekBar.OnSeekBarChangeListener {
    AddMusicActivity$18(AddMusicActivity addmusicactivity) {
        activity = addmusicactivity;
    }

    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        try {
            i = Math.min(i, 99);
            activity.musicVolume = i;
            // This one slider overwrites all four volume fields, resetting separate range and
            // outside levels.
            activity.overallVolume = i;
            activity.rangeVolume = i;
            activity.outsideVolume = i;
            // 50 gives about 0.15, and 99 gives 1.0.
            f = (float)(1.0D - Math.log(100 - i) / Math.log(100D));
            activity.musicPlayer.setVolume(f, f);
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
