/*
 * Calls the activity's setVideoURI on click to load the video again; it keeps no state of its own.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

    private final CompressActivity activity;

    ReloadClickListener(CompressActivity compressactivity) {
        activity = compressactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.setVideoURI();
    }
}
