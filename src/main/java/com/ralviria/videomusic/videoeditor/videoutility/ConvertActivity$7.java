/*
 * Runnable that opens an indeterminate, untitled Loading progress dialog and stores it in
 * progressDialog, where the video error listener later dismisses it.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.app.ProgressDialog;

final class ConvertActivity$7 implements Runnable {
    final ConvertActivity activity;
    
    ConvertActivity$7(final ConvertActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        this.activity.progressDialog = ProgressDialog.show(this.activity, "", "Loading...", true);
    }
}
