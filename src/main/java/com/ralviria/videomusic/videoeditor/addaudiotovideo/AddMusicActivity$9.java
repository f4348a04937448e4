package com.ralviria.videomusic.videoeditor.addaudiotovideo;

import android.widget.TextView;

import com.ralviria.videomusic.videoeditor.addaudiotovideo.videorangeseekbar.WindowedSeekBar;

import unnamed.AudioUtils;

final class AddMusicActivity$9 implements WindowedSeekBar.RangeSeekBarListener {
    public final void onStateChanged(int i) {
        // Only state 2 is shown. Other states are ignored.
        if(i == 2)
            actionText.setText((new StringBuilder("Action Stop ")).append(i).toString());
    }

    public final void onRangeChanged(int i, int j, int k) {
        // Thumb values are percentages of the rangeMin..rangeMax span. With 0 and 60000, 25 maps
        // to 15000.
        long l = (long)(activity.rangeMin + ((double)(activity.rangeMax - activity.rangeMin) / 100D) * (double)i);
        long l1 = (long)(activity.rangeMin + ((double)(activity.rangeMax - activity.rangeMin) / 100D) * (double)j);
        thumb1Text.setText((new StringBuilder("Thumb 1 Value :")).append(i).append(" % ").toString());
        thumb2Text.setText((new StringBuilder("Thumb 2 Value :")).append(j).append(" %").toString());
        activity.rangeStartText.setText(activity.timeFormatter.formatDuration(l));
        activity.rangeEndText.setText(activity.timeFormatter.formatDuration(l1));
        // The task range is written only when k is 2 and exactly one task exists. Other actions
        // only update labels.
        if(k == 1)
            actionText.setText((new StringBuilder("Action Stop ")).append(k).toString());
        else
        if(k == 2 && AudioUtils.tasks.size() == 1)
        {
            AudioUtils.tasks.get(0).rangeStart = l;
            AudioUtils.tasks.get(0).rangeEnd = l1;
        }
    }

    final TextView thumb1Text;
    final TextView thumb2Text;

    AddMusicActivity$9(AddMusicActivity addmusicactivity, TextView textview, TextView textview1, TextView textview2) {
        activity = addmusicactivity;
        thumb1Text = textview;
        thumb2Text = textview1;
        actionText = textview2;
    }

    private final AddMusicActivity activity;
    private final TextView actionText;
}
