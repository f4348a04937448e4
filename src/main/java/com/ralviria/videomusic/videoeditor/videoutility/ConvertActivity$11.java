/*
 * Click handler that sets selectedDialog to 1 and type to 10, calls resetSettings, then opens a
 * new AudioSettingsDialog on the static appContext.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class ConvertActivity$11 implements View.OnClickListener {
    final ConvertActivity activity;
    
    ConvertActivity$11(final ConvertActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.selectedDialog = 1;
        this.activity.type = 10;
        this.activity.resetSettings();
        new ConvertActivity.AudioSettingsDialog(ConvertActivity.appContext).show();
    }
}
