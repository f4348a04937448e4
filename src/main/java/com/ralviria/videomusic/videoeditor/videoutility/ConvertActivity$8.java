/*
 * Click handler that passes its activity to the static ConvertActivity.handleConvertRequest, the
 * same path ConvertActivity$5 takes.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class ConvertActivity$8 implements View.OnClickListener {
    final ConvertActivity activity;
    
    ConvertActivity$8(final ConvertActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        ConvertActivity.handleConvertRequest(this.activity);
    }
}
