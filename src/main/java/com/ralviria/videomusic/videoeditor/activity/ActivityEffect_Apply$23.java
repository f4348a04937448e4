package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;
import android.widget.VideoView;

final class ActivityEffect_Apply$23
  implements MediaPlayer.OnPreparedListener
{
  final ActivityEffect_Apply activity;

  ActivityEffect_Apply$23(ActivityEffect_Apply activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onPrepared(MediaPlayer mediaPlayer)
  {
    VideoView localVideoView;
    int position;
    // Only the first load reads size and duration and clamps endPosition; for example, an end of
    // 12000 ms on a 9000 ms clip becomes 9000.
    if (this.activity.initialLoad)
    {
      this.activity.videoWidth = mediaPlayer.getVideoWidth();
      this.activity.videoHeight = mediaPlayer.getVideoHeight();
      this.activity.duration = mediaPlayer.getDuration();
      if (this.activity.endPosition > this.activity.duration) {
        this.activity.endPosition = this.activity.duration;
      }
      ActivityEffect_Apply.totalDuration = this.activity.duration;
      this.activity.onDurationLoaded(this.activity.duration);
      // Start followed by pause leaves the player paused, and the seek below then picks the frame:
      // 300 ms on the first load.
      this.activity.videoView.start();
      this.activity.videoView.pause();
      localVideoView = this.activity.videoView;
      position = 300;
    }
    else
    {
      // Later prepares reuse the duration stored on the first load and seek to 0.
      this.activity.onDurationLoaded(this.activity.duration);
      this.activity.videoView.start();
      this.activity.videoView.pause();
      localVideoView = this.activity.videoView;
      position = 0;
    }
    localVideoView.seekTo(position);
  }
}
