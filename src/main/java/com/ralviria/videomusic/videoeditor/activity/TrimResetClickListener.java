/*
 * Reset button for the trim screen: forwards to the static onResetClicked and swallows any
 * exception, so a failing reset never escapes the click handler.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class TrimResetClickListener implements View.OnClickListener {

    final TrimmerActivity activity;

    TrimResetClickListener(TrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            TrimmerActivity.onResetClicked(activity);
        } catch (Exception ignored) {
        }
    }
}
