/*
 * Selects type 6 on the activity through setType when the bound view is clicked; setType holds all
 * the effects.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class ModeSixClickListener implements View.OnClickListener {

    private final CompressActivity activity;

    ModeSixClickListener(CompressActivity compressactivity) {
        activity = compressactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.setType(6);
    }
}
