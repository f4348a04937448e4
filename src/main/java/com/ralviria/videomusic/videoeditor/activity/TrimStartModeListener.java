/*
 * Selects trim mode 1 unconditionally, highlighting the first option in "#4fa2f2" and setting the
 * second to white. Unlike TrimModeToggleListener, it never checks the range or shows a toast.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.graphics.Color;
import android.view.View;

final class TrimStartModeListener implements View.OnClickListener {

    final TrimmerActivity activity;

    TrimStartModeListener(TrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.optionOneText.setTextColor(Color.parseColor("#4fa2f2"));
        activity.optionTwoText.setTextColor(Color.parseColor("#ffffff"));
        activity.trimMode = 1;
    }
}
