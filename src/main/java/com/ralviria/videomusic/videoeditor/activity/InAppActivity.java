/*
 * Inflates the in-app screen's layout when created and adds no other behaviour; the result and
 * destroy callbacks do nothing beyond the platform default, so any logic for this screen lives in
 * its layout.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.ralviria.videomusic.videoeditor.R;

public class InAppActivity extends Activity
{
    boolean ready;
    
    public InAppActivity() {
        this.ready = false;
    }
    
    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_in_app);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
