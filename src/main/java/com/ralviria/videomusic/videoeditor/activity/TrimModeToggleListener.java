/*
 * Switches the trim screen to mode 2 and highlights the second option. If the whole video is
 * selected, it instead shows a toast and falls back to mode 1 with the first option highlighted.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import com.ralviria.videomusic.videoeditor.R;

final class TrimModeToggleListener implements View.OnClickListener {

    final TrimmerActivity activity;

    TrimModeToggleListener(TrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A start of 0 and an end at the true end leave nothing outside the selection, so mode 2
        // is refused here.
        if (TrimmerActivity.startMillis == 0L && TrimmerActivity.endMillis == activity.duration) {
            Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.trim_whole_video), Toast.LENGTH_LONG);
            // The toast sits 200 px above the bottom edge.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
            toast.show();
            activity.optionOneText.setTextColor(Color.parseColor("#4fa2f2"));
            activity.optionTwoText.setTextColor(Color.parseColor("#ffffff"));
            activity.trimMode = 1;
            return;
        }
        activity.trimMode = 2;
        activity.optionOneText.setTextColor(Color.parseColor("#ffffff"));
        activity.optionTwoText.setTextColor(Color.parseColor("#4fa2f2"));
    }
}
