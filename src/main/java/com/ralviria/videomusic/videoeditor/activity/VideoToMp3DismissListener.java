/*
 * Close button for a video-to-MP3 dialog: dismiss() closes it without running any cancel listener
 * set on the dialog.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.Dialog;
import android.view.View;

final class VideoToMp3DismissListener implements View.OnClickListener {

    final VideoToMp3Activity activity;
    final Dialog dialog;
    VideoToMp3DismissListener(VideoToMp3Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
