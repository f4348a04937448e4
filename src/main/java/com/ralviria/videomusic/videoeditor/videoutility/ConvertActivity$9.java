/*
 * Click handler that closes the screen by calling finish on its activity, with no other cleanup
 * here.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class ConvertActivity$9 implements View.OnClickListener {
    final ConvertActivity activity;
    
    ConvertActivity$9(final ConvertActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
