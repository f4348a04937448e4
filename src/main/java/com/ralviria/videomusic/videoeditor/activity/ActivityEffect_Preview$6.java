package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

final class ActivityEffect_Preview$6
  implements MediaPlayer.OnErrorListener
{
  final ActivityEffect_Preview activity;

  ActivityEffect_Preview$6(ActivityEffect_Preview paramActivityEffect_Preview)
  {
    this.activity = paramActivityEffect_Preview;
  }
  
  @Override
  public final boolean onError(MediaPlayer paramMediaPlayer, int paramInt1, int paramInt2)
  {
    // Returning false leaves the error unhandled here, so the completion listener is called
    // afterwards.
    return false;
  }
}
