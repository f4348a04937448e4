package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

import com.ralviria.videomusic.videoeditor.seekbar.MvideoView;

final class ActivityEffect_Preview$5
  implements MediaPlayer.OnPreparedListener
{
  final ActivityEffect_Preview activity;

  ActivityEffect_Preview$5(ActivityEffect_Preview activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onPrepared(MediaPlayer mediaPlayer)
  {
    MvideoView localMvideoView;
    int position;
    // The duration is read from the player only on the first load, and later prepares reuse the
    // stored value.
    if (this.activity.initialLoad)
    {
      this.activity.duration = mediaPlayer.getDuration();
      this.activity.onDurationLoaded(this.activity.duration);
      // Start followed by pause leaves the player paused; the seek goes to 300 ms on the first
      // load and to 0 afterwards.
      this.activity.videoView.start();
      this.activity.videoView.pause();
      localMvideoView = this.activity.videoView;
      position = 300;
    }
    else
    {
      this.activity.onDurationLoaded(this.activity.duration);
      this.activity.videoView.start();
      this.activity.videoView.pause();
      localMvideoView = this.activity.videoView;
      position = 0;
    }
    localMvideoView.seekTo(position);
  }
}
