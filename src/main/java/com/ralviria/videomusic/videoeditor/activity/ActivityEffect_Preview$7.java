package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

final class ActivityEffect_Preview$7
  implements MediaPlayer.OnCompletionListener
{
  final ActivityEffect_Preview this$0;

  ActivityEffect_Preview$7(ActivityEffect_Preview paramActivityEffect_Preview)
  {
    this.this$0 = paramActivityEffect_Preview;
  }
  
  @Override
  public final void onCompletion(MediaPlayer paramMediaPlayer)
  {
    // Rewinds to 0 and restores the play button image; the seek bar update is best effort, and any
    // exception is ignored.
    this.this$0.videoView.seekTo(0);
    this.this$0.playButton.setBackgroundResource(2131231379);
    try
    {
      this.this$0.seekBar.setProgress(this.this$0.videoView.getCurrentPosition());
      return;
    }
    catch (Exception e) {}
  }
}
