package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan completion is ignored. Nothing waits on the scanned path or URI.
 */
final class BgOverlayActivity$19 implements MediaScannerConnection.OnScanCompletedListener
{
    final BgOverlayActivity activity;
    
    BgOverlayActivity$19(final BgOverlayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onScanCompleted(final String s, final Uri uri) {
    }
}
