/*
 * Chooses type 9 and opens a CustomTypeDialog built as an inner instance of the activity.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class ModeNineClickListener implements View.OnClickListener {

    private final CompressActivity activity;

    ModeNineClickListener(CompressActivity compressactivity) {
        activity = compressactivity;
    }

    @Override
    public final void onClick(View view) {
        // Assigned directly instead of through setType; resetType is called only after the field
        // holds 9.
        activity.type = 9;
        activity.resetType();
        (activity.new CustomTypeDialog(CompressActivity.activityContext)).show();
    }
}
