package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

/**
 * Returning false leaves the error unhandled here, so the completion listener runs next.
 */
final class BgOverlayActivity$2 implements MediaPlayer.OnErrorListener
{
    final BgOverlayActivity activity;
    
    BgOverlayActivity$2(final BgOverlayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onError(final MediaPlayer mediaPlayer, final int n, final int n2) {
        return false;
    }
}
