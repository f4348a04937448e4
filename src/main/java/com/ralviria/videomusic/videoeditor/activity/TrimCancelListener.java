/*
 * Close button for a trim dialog: cancel() closes the dialog and also runs any cancel listener set
 * on it, unlike a plain dismiss.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.Dialog;
import android.view.View;

final class TrimCancelListener implements View.OnClickListener {

    final TrimmerActivity activity;
    final Dialog dialog;
    TrimCancelListener(TrimmerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
