/*
 * Applies the times typed into the video-to-MP3 range dialog. It parses six hour, minute and
 * second fields into start and end seconds and rejects bad ranges with a toast, returning early
 * with the dialog still open. On success it sets the shared static start and end milliseconds,
 * moves the bars and the video, refreshes the three labels and dismisses the dialog.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

final class VideoToMp3ApplyListener implements View.OnClickListener {

    final VideoToMp3Activity activity;
    final Dialog dialog;

    VideoToMp3ApplyListener(VideoToMp3Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Blank or non-numeric text throws NumberFormatException, so that part falls back to 0
        // instead of aborting the click.
        try {
            activity.startHourValue = Long.parseLong(activity.startHour.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            activity.startHourValue = 0L;
        }
        try {
            activity.startMinuteValue = Long.parseLong(activity.startMinute.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            activity.startMinuteValue = 0L;
        }
        try {
            activity.startSecondValue = Long.parseLong(activity.startSecond.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            activity.startSecondValue = 0L;
        }
        try {
            activity.endHourValue = Long.parseLong(activity.endHour.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            activity.endHourValue = 0L;
        }
        try {
            activity.endMinuteValue = Long.parseLong(activity.endMinute.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            activity.endMinuteValue = 0L;
        }
        try {
            activity.endSecondValue = Long.parseLong(activity.endSecond.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            activity.endSecondValue = 0L;
        }
        // Both fields are reused: they first hold the typed seconds and then the totals, so
        // parsing must come first; for example 1:00:30 gives 3630.
        activity.startSecondValue = activity.startHourValue * 3600L + activity.startMinuteValue * 60L + activity.startSecondValue;
        activity.endSecondValue = activity.endHourValue * 3600L + activity.endMinuteValue * 60L + activity.endSecondValue;

        // The two checks run in order. With a 90000 ms video, 0:00:10 to 0:01:20 passes because
        // 80000 is not above 90000, while an end of 0:01:40 fails the second check.
        if (activity.startSecondValue >= activity.endSecondValue) {
            Toast.makeText(activity.getApplicationContext(), "Start Time is Larger than Video length ", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.endSecondValue * 1000L > activity.duration) {
            Toast.makeText(activity.getApplicationContext(), "End Time is Larger than Video length ", Toast.LENGTH_SHORT).show();
            return;
        }

        VideoToMp3Activity.startMillis = activity.startSecondValue * 1000L;
        // The end is stored as typed when it is more than 950 ms before the true end; otherwise
        // endMillis becomes the true end. For example, 60 s on a 60400 ms video stores 60400.
        if (activity.duration - activity.endSecondValue * 1000L > 950L) {
            VideoToMp3Activity.endMillis = activity.endSecondValue * 1000L;
        } else {
            VideoToMp3Activity.endMillis = activity.duration;
        }

        // The bars, seek and labels use the typed end even when endMillis was snapped to the true
        // end above.
        activity.rangeBar.setSelectedMinValue((int) activity.startSecondValue * 1000);
        activity.rangeBar.setSelectedMaxValue((int) (activity.endSecondValue * 1000L));
        activity.endBar.setSelectedMaxValue((int) (activity.endSecondValue * 1000L));
        activity.videoView.seekTo((int) (activity.startSecondValue * 1000L));
        activity.videoView.seekTo((int) (activity.endSecondValue * 1000L));
        activity.startText.setText("" + VideoToMp3Activity.formatTime((int) activity.startSecondValue * 1000));
        activity.endText.setText("" + VideoToMp3Activity.formatTime((int) activity.endSecondValue * 1000));
        activity.lengthText.setText("" + VideoToMp3Activity.formatTime((int) ((activity.endSecondValue - activity.startSecondValue) * 1000L)));

        dialog.dismiss();
    }
}
