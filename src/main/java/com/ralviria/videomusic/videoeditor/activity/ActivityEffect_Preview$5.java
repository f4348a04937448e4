package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

import com.ralviria.videomusic.videoeditor.seekbar.MvideoView;

final class ActivityEffect_Preview$5
  implements MediaPlayer.OnPreparedListener
{
  final ActivityEffect_Preview this$0;

  ActivityEffect_Preview$5(ActivityEffect_Preview paramActivityEffect_Preview)
  {
    this.this$0 = paramActivityEffect_Preview;
  }
  
  @Override
  public final void onPrepared(MediaPlayer paramMediaPlayer)
  {
    MvideoView localMvideoView;
    int position;
    // The duration is read from the player only on the first load, and later prepares reuse the
    // stored value.
    if (this.this$0.initialLoad)
    {
      this.this$0.duration = paramMediaPlayer.getDuration();
      this.this$0.onDurationLoaded(this.this$0.duration);
      // Start followed by pause leaves the player paused; the seek goes to 300 ms on the first
      // load and to 0 afterwards.
      this.this$0.videoView.start();
      this.this$0.videoView.pause();
      localMvideoView = this.this$0.videoView;
      position = 300;
    }
    else
    {
      this.this$0.onDurationLoaded(this.this$0.duration);
      this.this$0.videoView.start();
      this.this$0.videoView.pause();
      localMvideoView = this.this$0.videoView;
      position = 0;
    }
    localMvideoView.seekTo(position);
  }
}
