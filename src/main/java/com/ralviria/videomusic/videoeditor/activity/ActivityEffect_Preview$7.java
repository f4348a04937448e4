package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;
import com.ralviria.videomusic.videoeditor.R;

final class ActivityEffect_Preview$7
  implements MediaPlayer.OnCompletionListener
{
  final ActivityEffect_Preview activity;

  ActivityEffect_Preview$7(ActivityEffect_Preview activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onCompletion(MediaPlayer mediaPlayer)
  {
    // Rewinds to 0 and restores the play button image; the seek bar update is best effort, and any
    // exception is ignored.
    this.activity.videoView.seekTo(0);
    this.activity.playButton.setBackgroundResource(R.drawable.play_btn);
    try
    {
      this.activity.seekBar.setProgress(this.activity.videoView.getCurrentPosition());
      return;
    }
    catch (Exception e) {}
  }
}
