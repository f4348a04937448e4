package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class ConvertActivity$12 implements View.OnClickListener {
    final ConvertActivity this$0;
    
    ConvertActivity$12(final ConvertActivity this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public final void onClick(final View view) {
        // Records dialog 2 and type 10, and resets settings before the extended dialog is built.
        this.this$0.selectedDialog = 2;
        this.this$0.type = 10;
        this.this$0.resetSettings();
        new ConvertActivity.ExtendedSettingsDialog(ConvertActivity.appContext).show();
    }
}
