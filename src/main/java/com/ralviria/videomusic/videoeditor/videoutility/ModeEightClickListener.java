/*
 * Selects type 8 on the activity through setType when the bound view is clicked; setType holds all
 * the effects.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class ModeEightClickListener implements View.OnClickListener {

    private final CompressActivity activity;

    ModeEightClickListener(CompressActivity compressactivity) {
        activity = compressactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.setType(8);
    }
}
