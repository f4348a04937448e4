/*
 * Shows an indeterminate "Loading..." progress dialog on the activity and stores it in
 * progressDialog, which ErrorListener later dismisses.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.app.ProgressDialog;

final class LoadingDialogRunnable implements Runnable {

    private final CompressActivity activity;

    @Override
    public final void run() {
        activity.progressDialog = ProgressDialog.show(activity, "", "Loading...", true);
    }

    LoadingDialogRunnable(CompressActivity compressactivity) {
        activity = compressactivity;
    }
}
