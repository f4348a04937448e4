package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class ConvertActivity$9 implements View.OnClickListener {
    final ConvertActivity this$0;
    
    ConvertActivity$9(final ConvertActivity this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public final void onClick(final View view) {
        // Only finishes the activity; nothing is confirmed or saved first.
        this.this$0.finish();
    }
}
