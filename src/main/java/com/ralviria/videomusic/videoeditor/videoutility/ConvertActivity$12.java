/*
 * Click handler that sets selectedDialog to 2 and type to 10, runs resetSettings, and then opens a
 * fresh ExtendedSettingsDialog on the static appContext.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class ConvertActivity$12 implements View.OnClickListener {
    final ConvertActivity activity;
    
    ConvertActivity$12(final ConvertActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.selectedDialog = 2;
        this.activity.type = 10;
        this.activity.resetSettings();
        new ConvertActivity.ExtendedSettingsDialog(ConvertActivity.appContext).show();
    }
}
