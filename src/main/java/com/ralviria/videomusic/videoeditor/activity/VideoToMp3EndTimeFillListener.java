/*
 * Fills the end hour, minute and second fields from the shared endMillis and resets the end
 * milliseconds field to "000".
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class VideoToMp3EndTimeFillListener implements View.OnClickListener {

    final VideoToMp3Activity activity;

    VideoToMp3EndTimeFillListener(VideoToMp3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String endTimeString = VideoToMp3Activity.formatTime((int) VideoToMp3Activity.endMillis);
        // The split must give at least three colon-separated parts in hour, minute, second order,
        // or the indexing throws ArrayIndexOutOfBoundsException.
        String[] endTimeParts = endTimeString.split(":");
        activity.endHour.setText(endTimeParts[0]);
        activity.endMinute.setText(endTimeParts[1]);
        activity.endSecond.setText(endTimeParts[2]);
        activity.endMillisText.setText("000");
    }
}
