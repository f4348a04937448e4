/*
 * Closes the compress activity when the attached view is clicked, with no checks or cleanup of its
 * own.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    private final CompressActivity activity;

    FinishClickListener(CompressActivity compressactivity) {
        activity = compressactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
