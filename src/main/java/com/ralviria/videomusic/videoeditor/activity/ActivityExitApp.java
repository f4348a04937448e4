/*
 * Exit confirmation screen that the back key cannot dismiss. For users without the in-app
 * purchase, with an active network and with ads enabled in AppTracker, it shows and empties an ad
 * container. Tapping the outer area or the cancel button closes only this screen. The rate button
 * returns RESULT_OK and also finishes FirstActivity through its static instance. onDestroy clears
 * the static instance and empties the container.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.StartModule.FirstActivity;

import unnamed.AppTracker;
import unnamed.Analytics;
import unnamed.Constants;

public class ActivityExitApp extends Activity {
    private AppTracker helper;
    private LinearLayout adContainer;
    private LinearLayout exitArea;
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while this screen exists.
     */
    public static ActivityExitApp instance = null;

    /**
     * The empty body swallows the back key; the user leaves only through a button or the outer
     * area.
     */
    public void onBackPressed() {

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        instance = this;
        this.helper = AppTracker.getInstance(this);

        if (!Analytics.isPurchased(Analytics.getPreference(this,Constants.inAppPreference, "InApp"))) {
            boolean isConnected;
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // Counts as connected only when an active network exists and reports itself connected.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                isConnected = true;
            } else {
                isConnected = false;
            }
            if (isConnected) {
                if (helper.isAdEnabled()) {
                    adContainer = (LinearLayout) findViewById(R.id.adContainer);
                    adContainer.setVisibility(View.VISIBLE);
                    adContainer.removeAllViews();

                }
            }
        }

        exitArea = (LinearLayout) findViewById(R.id.exitArea);
        exitArea.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btnRate = (Button) findViewById(R.id.btn_rate);
        Button btnCancel = (Button) findViewById(R.id.btn_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityExitApp.this.finish();
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // -1 equals Activity.RESULT_OK, which is returned to the caller with an empty
                // intent.
                setResult(-1, new Intent());
                finish();
                try {
                    // Also finishes FirstActivity through its static field; a null instance throws
                    // inside the try and is ignored.
                    FirstActivity.instance.finish();
                } catch (Exception e) {
                }

            }
        });

    }

    protected void onDestroy() {
        instance = null;
        // adContainer is looked up only on the ad path, so it may still be null here.
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        super.onDestroy();
    }

}
