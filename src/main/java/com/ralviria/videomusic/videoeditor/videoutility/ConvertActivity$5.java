package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class ConvertActivity$5 implements View.OnClickListener {
    final ConvertActivity this$0;
    
    ConvertActivity$5(final ConvertActivity this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public final void onClick(final View view) {
        // Shares handleConvertRequest with the other convert button, so both act alike.
        ConvertActivity.handleConvertRequest(this.this$0);
    }
}
