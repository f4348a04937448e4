/*
 * Fills the end hour, minute and second fields from the shared endMillis and resets the end
 * milliseconds field to "000".
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class TrimEndTimeFillListener implements View.OnClickListener {

    final TrimmerActivity activity;

    TrimEndTimeFillListener(TrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String endTimeString = TrimmerActivity.formatTime((int) TrimmerActivity.endMillis);
        // The indexing expects formatTime to give at least three colon-separated parts in hour,
        // minute, second order; fewer would throw ArrayIndexOutOfBoundsException.
        String[] endTimeParts = endTimeString.split(":");
        activity.endHour.setText(endTimeParts[0]);
        activity.endMinute.setText(endTimeParts[1]);
        activity.endSecond.setText(endTimeParts[2]);
        activity.endMillisText.setText("000");
    }
}
