package com.ralviria.videomusic.videoeditor.activity;

import android.app.ProgressDialog;

/**
 * Shows a non-cancelable "loading" dialog and blocks overlay selection until that dialog is
 * dismissed.
 */
final class BgOverlayActivity$18$1 implements Runnable
{
    final BgOverlayActivity$18 loader;
    
    BgOverlayActivity$18$1(final BgOverlayActivity$18 loader) {
        this.loader = loader;
    }
    
    @Override
    public final void run() {
        (this.loader.activity.progressDialog = new ProgressDialog(this.loader.activity)).setMessage("loading");
        this.loader.activity.progressDialog.show();
        // Without these, a tap or back press could close the dialog and re-enable selection early.
        this.loader.activity.progressDialog.setCanceledOnTouchOutside(false);
        this.loader.activity.progressDialog.setCancelable(false);
        this.loader.activity.canSelect = false;
        this.loader.activity.progressDialog.setOnDismissListener(new BgOverlayActivity$18$1$1(this));
    }
}
