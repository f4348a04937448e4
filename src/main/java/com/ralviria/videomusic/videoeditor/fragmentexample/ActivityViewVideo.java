/*
 * Plays the video whose path arrives in the "videofilename" intent extra. onCreate sets the layout
 * and a completion listener. Each onStart sets the path again and builds a new MediaController. It
 * then either starts playback or seeks to the first millisecond, based on startPlayback. onStop
 * releases playback. Analytics events are logged on creation and on back, and queued data is
 * flushed on pause, resume and destroy.
 */
package com.ralviria.videomusic.videoeditor.fragmentexample;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ralviria.videomusic.videoeditor.R;

import unnamed.AppTracker;
import unnamed.Analytics;
import unnamed.Constants;

public class ActivityViewVideo extends Activity {
    VideoView videoView;
    MediaController mediaController;
    AppTracker appTracker;
    /**
     * Read in onStart: true starts playback, false only seeks so the first frame shows.
     */
    boolean startPlayback = true;
    private String filename;

    public ActivityViewVideo() {
    }

    protected void onDestroy() {
        super.onDestroy();
        Analytics.flush();
    }

    protected void onPause() {
        super.onPause();
        Analytics.flush();
        // Playback pauses when the screen leaves the foreground. onStop releases it and onStart
        // sets the path again, so returning from the background reloads the clip.
        if (this.videoView != null) {
            this.videoView.pause();
        }

    }

    public void onBackPressed() {
        super.onBackPressed();
        Analytics.logEvent(this, 324, false, "Back_PreviewPlayer_Activity", false);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_video_view);
        this.appTracker = AppTracker.getInstance(this);
        this.videoView = (VideoView)this.findViewById(R.id.videoView1);
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public final void onCompletion(MediaPlayer arg0) {
                startPlayback = true;
            }
        });
        Analytics.logEvent(this, 124, true, "PreviewPlayer_Activity", false);
    }

    public void onResume() {
        super.onResume();
        Analytics.flush();
    }

    protected void onStart() {
        super.onStart();
        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        this.filename = this.getIntent().getExtras().getString("videofilename");
        this.videoView.setVideoPath(this.filename);
        this.mediaController = new MediaController(this);
        this.mediaController.setAnchorView(this.videoView);
        String whichAppKeyUsed = Analytics.getPreference(this, Constants.inAppPreference, "InApp");
        // Users without the purchase key and with an active network get the controller lifted 170
        // px from the bottom.
        if (!Analytics.isPurchased(whichAppKeyUsed)) {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager cm = (ConnectivityManager)this.getSystemService("connectivity");
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            if (isConnected) {
                this.mediaController.setPadding(0, 0, 0, 170);
            }
        }

        // The controller is bound to the view as its player before being attached, so its buttons
        // drive this VideoView.
        this.mediaController.setMediaPlayer(this.videoView);
        this.videoView.setMediaController(this.mediaController);
        this.videoView.requestFocus();
        if (this.startPlayback) {
            this.videoView.start();
        } else {
            this.videoView.seekTo(1);
        }

    }

    protected void onStop() {
        super.onStop();
        if (this.videoView != null) {
            // Releases the player; because onStart sets the path each time, the clip reloads when
            // the activity becomes visible again.
            this.videoView.stopPlayback();
        }
    }
}
