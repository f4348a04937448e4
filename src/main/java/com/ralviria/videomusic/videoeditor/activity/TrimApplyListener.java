/*
 * Applies the times typed into the trim dialog. It parses six hour, minute and second fields and
 * folds them into start and end seconds, then checks them against the video length. On success it
 * writes the shared static start and end milliseconds, moves the range bars and the video,
 * refreshes the start, end and length labels, and closes the dialog. Invalid input only shows a
 * toast.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;
import com.ralviria.videomusic.videoeditor.R;

final class TrimApplyListener implements View.OnClickListener {

    final TrimmerActivity activity;
    final Dialog dialog;
    TrimApplyListener(TrimmerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each field is parsed on its own: blank or non-numeric text throws NumberFormatException
        // and that part becomes 0, so an empty field counts as zero.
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
        // startSecondValue and endSecondValue first hold the typed seconds and are then
        // overwritten with totals, so all parsing must finish first; for example 0:01:05 gives 65
        // and 0:02:00 gives 120.
        activity.startSecondValue = activity.startHourValue * 3600L + activity.startMinuteValue * 60L + activity.startSecondValue;
        activity.endSecondValue = activity.endHourValue * 3600L + activity.endMinuteValue * 60L + activity.endSecondValue;
        // A start equal to or after the end is rejected, and so is an end past duration, compared
        // in milliseconds; on a 125000 ms video an end of 120 s passes because 120000 is not above
        // 125000.
        if (activity.startSecondValue >= activity.endSecondValue) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.trim_start_after_end), Toast.LENGTH_SHORT).show();
        } else if (activity.endSecondValue * 1000L > activity.duration) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.trim_end_too_long), Toast.LENGTH_SHORT).show();
        } else {
            TrimmerActivity.startMillis = activity.startSecondValue * 1000L;
            // The end is stored as typed only when it is more than 950 ms before the true end.
            // Otherwise endMillis is set to the true end; for example, 60 s on a 60400 ms video
            // gives 60400.
            if (activity.duration - activity.endSecondValue * 1000L > 950L) {
                TrimmerActivity.endMillis = activity.endSecondValue * 1000L;
            } else {
                TrimmerActivity.endMillis = (long) activity.duration;
            }
            // The bars, seek and labels use the typed end even when endMillis was snapped to the
            // true end above.
            activity.rangeBar.setSelectedMinValue((int) activity.startSecondValue * 1000);
            activity.rangeBar.setSelectedMaxValue((int)(activity.endSecondValue * 1000L));
            activity.endBar.setSelectedMaxValue((int)(activity.endSecondValue * 1000L));
            activity.videoView.seekTo((int)(activity.startSecondValue * 1000L));
            activity.videoView.seekTo((int)(activity.endSecondValue * 1000L));
            activity.startText.setText("" + TrimmerActivity.formatTime((int) activity.startSecondValue * 1000));
            activity.endText.setText("" + TrimmerActivity.formatTime((int) activity.endSecondValue * 1000));
            activity.lengthText.setText("" + TrimmerActivity.formatTime((int)((activity.endSecondValue - activity.startSecondValue) * 1000L)));
            // The dialog closes only on success, so after a toast it stays open for correction.
            dialog.dismiss();
        }
    }
}
