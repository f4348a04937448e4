/*
 * Copies the shared startMillis into the start hour, minute and second fields and resets the start
 * milliseconds field to "000".
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class TrimStartTimeFillListener implements View.OnClickListener {

    final TrimmerActivity activity;

    TrimStartTimeFillListener(TrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The int cast holds values up to Integer.MAX_VALUE ms, about 24.8 days, and the split
        // must give at least three parts or the indexing below throws.
        String startTimeString = TrimmerActivity.formatTime((int) TrimmerActivity.startMillis);
        String[] startTimeParts = startTimeString.split(":");
        activity.startHour.setText(startTimeParts[0]);
        activity.startMinute.setText(startTimeParts[1]);
        activity.startSecond.setText(startTimeParts[2]);
        activity.startMillisText.setText("000");
    }
}
