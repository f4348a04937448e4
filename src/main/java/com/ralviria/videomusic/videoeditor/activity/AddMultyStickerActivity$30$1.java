/*
 * Runnable posted to the UI thread that builds and shows a "loading" progress dialog, clears the
 * ready flag so sticker taps are ignored, and attaches the listener that restores ready on
 * dismiss.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.ProgressDialog;

final class AddMultyStickerActivity$30$1
        implements Runnable {

    final AddMultyStickerActivity$30 parent;

    public final void run() {
        parent.activity.progressDialog = new ProgressDialog(parent.activity);
        parent.activity.progressDialog.setMessage("loading");
        parent.activity.progressDialog.show();
        // Neither touching outside nor pressing back can close it, so ready returns only after
        // code dismisses the dialog.
        parent.activity.progressDialog.setCanceledOnTouchOutside(false);
        parent.activity.progressDialog.setCancelable(false);
        parent.activity.ready = false;
        parent.activity.progressDialog.setOnDismissListener(new AddMultyStickerActivity$30$1$1(this));
    }

    AddMultyStickerActivity$30$1(AddMultyStickerActivity$30 runnable) {
        parent = runnable;
    }
}
