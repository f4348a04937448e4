package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class ConvertActivity$8 implements View.OnClickListener {
    final ConvertActivity this$0;
    
    ConvertActivity$8(final ConvertActivity this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public final void onClick(final View view) {
        ConvertActivity.handleConvertRequest(this.this$0);
    }
}
