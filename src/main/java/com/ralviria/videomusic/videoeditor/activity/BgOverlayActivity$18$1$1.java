package com.ralviria.videomusic.videoeditor.activity;

import android.content.DialogInterface;

/**
 * Re-enables overlay selection once the loading dialog closes, whichever path dismisses it.
 */
final class BgOverlayActivity$18$1$1 implements DialogInterface.OnDismissListener
{
    final BgOverlayActivity$18$1 dialogTask;
    
    BgOverlayActivity$18$1$1(final BgOverlayActivity$18$1 dialogTask) {
        this.dialogTask = dialogTask;
    }
    
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        this.dialogTask.loader.activity.canSelect = true;
    }
}
