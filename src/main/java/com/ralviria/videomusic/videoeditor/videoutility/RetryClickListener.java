/*
 * On click, hands control to the activity's setVideoURI so the video is loaded again; nothing is
 * stored here.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    private final CompressActivity activity;

    RetryClickListener(CompressActivity compressactivity) {
        activity = compressactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.setVideoURI();
    }
}
