package com.ralviria.videomusic.videoeditor.addaudiotovideo;

import com.ralviria.videomusic.videoeditor.addaudiotovideo.audioseekcutter.RangeSeekBar;

final class AddMusicActivity$15 implements RangeSeekBar.OnRangeChangeListener {
    AddMusicActivity$15(AddMusicActivity addmusicactivity) {
        activity = addmusicactivity;
    }

    /**
     * Both values arrive as Object and are cast to Integer. Any other type throws
     * ClassCastException.
     */
    public final void onRangeChanged(Object obj, Object obj1) {
        Integer integer = (Integer)obj;
        Integer integer1 = (Integer)obj1;
        activity.trimStartText.setText(activity.timeFormatter.formatDuration(integer.intValue()));
        activity.trimEndText.setText(activity.timeFormatter.formatDuration(integer1.intValue()));
        activity.trimPositionText.setText((new StringBuilder()).append("").append(activity.timeFormatter.formatDuration(integer.intValue())).toString());
        activity.trimStart = integer.intValue();
        activity.trimEnd = integer1.intValue();
        // The values are written back so the thumbs match the stored selection.
        activity.trimSeekBar.setSelectedMinValue(integer);
        activity.trimSeekBar.setSelectedMaxValue(integer1);
        // Moving a thumb during preview pauses it and hides the progress bar, so playback does not
        // run on past the new range.
        if(activity.isTrimPlaying) {
            AddMusicActivity.stopTrimProgress(activity);
            activity.trimSeekBar.setVisibility(4);
            activity.trimPlayer.pause();
            activity.trimPlayButton.setBackgroundResource(0x7f08005e);
        }
    }

    private final AddMusicActivity activity;
}
