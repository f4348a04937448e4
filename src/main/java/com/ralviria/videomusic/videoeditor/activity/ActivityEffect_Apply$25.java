package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

final class ActivityEffect_Apply$25
  implements MediaPlayer.OnCompletionListener
{
  final ActivityEffect_Apply activity;

  ActivityEffect_Apply$25(ActivityEffect_Apply activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onCompletion(MediaPlayer mediaPlayer)
  {
    // The video rewinds to 100 ms rather than 0, while the seek bar resets to 0.
    this.activity.videoView.seekTo(100);
    this.activity.seekBar.setProgress(0);
  }
}
