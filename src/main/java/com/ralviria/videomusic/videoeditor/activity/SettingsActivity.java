/*
 * Shows the settings screen as a column of rows, each launching one thing: the in-app purchase
 * screen, the app's output folder in a file viewer, an info dialog, a share chooser or the store's
 * publisher search. onCreate finds every row, gives each the same press-tint touch handler and
 * then its click action, while the back button just finishes the activity. The static instance
 * field points at the live screen from onCreate until onDestroy.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralviria.videomusic.videoeditor.R;

import unnamed.AppInfoDialog;

public class SettingsActivity extends Activity {

    /**
     * Static handle to the running settings screen, set in onCreate and reset in onDestroy, so it
     * is null whenever no such screen exists.
     */
    public static SettingsActivity instance = null;
    ImageButton backButton;
    LinearLayout folderLayout, inAppLayout, infoLayout, shareLayout, moreAppsLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        instance = this;
        backButton = (ImageButton) findViewById(R.id.back_button);
        TextView title = (TextView) findViewById(R.id.settings_title);

        title.setText(title.getText().toString());

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        inAppLayout = (LinearLayout) findViewById(R.id.in_app_layout);
        folderLayout = (LinearLayout) findViewById(R.id.folder_layout);
        infoLayout = (LinearLayout) findViewById(R.id.info_layout);
        shareLayout = (LinearLayout) findViewById(R.id.share_layout);
        moreAppsLayout = (LinearLayout) findViewById(R.id.moreapp_layout);

        //effect
        buttonEffect(inAppLayout);
        buttonEffect(folderLayout);
        buttonEffect(infoLayout);
        buttonEffect(shareLayout);
        buttonEffect(moreAppsLayout);

        // The tint handlers attached above return false, so taps still reach these click
        // listeners.
        inAppLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, InAppActivity.class);
                startActivity(intent);
            }
        });

        folderLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SdCardPath")
            public void onClick(View v) {

                // The folder path is the external storage root plus "/VideoEditors", so it has no
                // URI scheme.
                String fileRoot = Environment.getExternalStorageDirectory()
                        .getAbsolutePath();

                String text = fileRoot + "/VideoEditors";

                Uri selectedUri = Uri.parse(text);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Only file viewers that declare this folder MIME type will match the intent.
                intent.setDataAndType(selectedUri, "resource/folder");

                // If no app resolves the intent, the tap does nothing instead of letting
                // startActivity throw ActivityNotFoundException.
                if (intent.resolveActivityInfo(getPackageManager(), 0) != null) {
                    startActivity(intent);
                }

            }

        });

        infoLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                AppInfoDialog dialog = new AppInfoDialog(SettingsActivity.this);
                dialog.show();

            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String query = "Video Editor! Get it today.\n\nhttps://play.google.com/store/apps/details?id=com.ralviria.videomusic.videoeditor";

                intent.putExtra(Intent.EXTRA_TEXT, query);
                // createChooser shows the app picker on every share rather than reusing a
                // remembered default.
                SettingsActivity.this.startActivity(Intent.createChooser(intent,
                        "Share Video Editor with your friends."));
            }
        });

        moreAppsLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Uri uri = Uri.parse("market://search?q=pub:Example+Studio");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Tries the store app's market: scheme first; if no app handles it, the catch
                // opens the same publisher search over http in a browser.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/search?q=pub:Example+Studio")));
                }
            }
        });
    }

    // button Effect--------------------------------
    private void buttonEffect(View button) {
        // Darkens the row's background with a color filter on press and clears it on release or
        // cancel; returning false leaves the event to the view, so clicks still fire. The view
        // must have a background, since getBackground() is dereferenced.
        button.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getBackground().setColorFilter(0x4D000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so instance never points at a destroyed screen.
        instance = null;
        super.onDestroy();
    }
}
