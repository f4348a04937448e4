package com.ralviria.videomusic.videoeditor.activity;

import android.content.DialogInterface;

final class AddMultyTextActivity$10 implements DialogInterface.OnClickListener {
    final AddMultyTextActivity activity;

    AddMultyTextActivity$10(AddMultyTextActivity addMultyTextActivity) {
        this.activity = addMultyTextActivity;
    }

    /**
     * Cancelling restores the hidden text view and resumes editing unchanged.
     */
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.activity.textView.setVisibility(0);
        this.activity.resumeEditing();
    }
}
