package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class AddMultyTextActivity$13 implements MediaScannerConnection.OnScanCompletedListener {
    final AddMultyTextActivity activity;

    AddMultyTextActivity$13(AddMultyTextActivity addMultyTextActivity) {
        this.activity = addMultyTextActivity;
    }

    /**
     * Scan results are not used.
     */
    public final void onScanCompleted(String path, Uri uri) {
    }
}
