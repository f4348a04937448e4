/*
 * Selects type 7 on the activity through setType when the bound view is clicked; setType holds all
 * the effects.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class ModeSevenClickListener implements View.OnClickListener {

    private final CompressActivity activity;

    ModeSevenClickListener(CompressActivity compressactivity) {
        activity = compressactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.setType(7);
    }
}
