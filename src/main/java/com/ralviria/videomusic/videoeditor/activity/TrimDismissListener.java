/*
 * Close button for a trim dialog: dismiss() closes it without running any cancel listener, unlike
 * TrimCancelListener.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.Dialog;
import android.view.View;

final class TrimDismissListener implements View.OnClickListener {

    final TrimmerActivity activity;
    final Dialog dialog;
    TrimDismissListener(TrimmerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
