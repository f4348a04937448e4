/*
 * Click handler that forwards to the static ConvertActivity.handleConvertRequest, passing its
 * enclosing activity, the same call ConvertActivity$8 makes.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class ConvertActivity$5 implements View.OnClickListener {
    final ConvertActivity activity;
    
    ConvertActivity$5(final ConvertActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        ConvertActivity.handleConvertRequest(this.activity);
    }
}
