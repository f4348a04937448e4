/*
 * Scan-completion callback for a MediaScannerConnection scan; onScanCompleted takes no action on
 * the reported path or Uri, so the result never changes the activity.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class AddMultyStickerActivity$35
        implements MediaScannerConnection.OnScanCompletedListener {
    private final AddMultyStickerActivity activity;

    public final void onScanCompleted(String s, Uri uri) {
    }

    AddMultyStickerActivity$35(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }
}
