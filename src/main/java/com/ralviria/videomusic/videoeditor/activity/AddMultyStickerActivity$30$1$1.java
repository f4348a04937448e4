/*
 * Dismiss listener that AddMultyStickerActivity$30$1 attaches to its loading dialog; it reaches
 * the activity through two parent links, first $30$1 and then $30.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.content.DialogInterface;

final class AddMultyStickerActivity$30$1$1
        implements DialogInterface.OnDismissListener {
    final AddMultyStickerActivity$30$1 parent;

    // Re-enables sticker selection once the loading dialog closes.
    public final void onDismiss(DialogInterface dialoginterface) {
        parent.parent.activity.ready = true;
    }

    AddMultyStickerActivity$30$1$1(AddMultyStickerActivity$30$1 runnable) {
        parent = runnable;
    }
}
