/*
 * Click handler that sets selectedDialog to 3 and type to 10, calls resetSettings, then opens a
 * new SpinnerSettingsDialog on the static appContext.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class ConvertActivity$13 implements View.OnClickListener {
    final ConvertActivity activity;
    
    ConvertActivity$13(final ConvertActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.selectedDialog = 3;
        this.activity.type = 10;
        this.activity.resetSettings();
        new ConvertActivity.SpinnerSettingsDialog(ConvertActivity.appContext).show();
    }
}
