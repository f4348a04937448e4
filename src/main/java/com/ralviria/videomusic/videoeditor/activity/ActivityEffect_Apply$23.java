package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;
import android.widget.VideoView;

final class ActivityEffect_Apply$23
  implements MediaPlayer.OnPreparedListener
{
  final ActivityEffect_Apply this$0;

  ActivityEffect_Apply$23(ActivityEffect_Apply paramActivityEffect_Apply)
  {
    this.this$0 = paramActivityEffect_Apply;
  }
  
  @Override
  public final void onPrepared(MediaPlayer paramMediaPlayer)
  {
    VideoView localVideoView;
    int position;
    // Only the first load reads size and duration and clamps endPosition; for example, an end of
    // 12000 ms on a 9000 ms clip becomes 9000.
    if (this.this$0.initialLoad)
    {
      this.this$0.videoWidth = paramMediaPlayer.getVideoWidth();
      this.this$0.videoHeight = paramMediaPlayer.getVideoHeight();
      this.this$0.duration = paramMediaPlayer.getDuration();
      if (this.this$0.endPosition > this.this$0.duration) {
        this.this$0.endPosition = this.this$0.duration;
      }
      ActivityEffect_Apply.totalDuration = this.this$0.duration;
      this.this$0.onDurationLoaded(this.this$0.duration);
      // Start followed by pause leaves the player paused, and the seek below then picks the frame:
      // 300 ms on the first load.
      this.this$0.videoView.start();
      this.this$0.videoView.pause();
      localVideoView = this.this$0.videoView;
      position = 300;
    }
    else
    {
      // Later prepares reuse the duration stored on the first load and seek to 0.
      this.this$0.onDurationLoaded(this.this$0.duration);
      this.this$0.videoView.start();
      this.this$0.videoView.pause();
      localVideoView = this.this$0.videoView;
      position = 0;
    }
    localVideoView.seekTo(position);
  }
}
