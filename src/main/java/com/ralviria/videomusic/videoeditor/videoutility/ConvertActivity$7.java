package com.ralviria.videomusic.videoeditor.videoutility;

import android.app.ProgressDialog;

final class ConvertActivity$7 implements Runnable {
    final ConvertActivity this$0;
    
    ConvertActivity$7(final ConvertActivity this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public final void run() {
        // Kept in progressDialog so the playback error listener can dismiss it.
        this.this$0.progressDialog = ProgressDialog.show(this.this$0, "", "Loading...", true);
    }
}
