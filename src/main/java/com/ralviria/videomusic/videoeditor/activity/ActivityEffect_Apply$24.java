package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

final class ActivityEffect_Apply$24
  implements MediaPlayer.OnErrorListener
{
  final ActivityEffect_Apply activity;

  ActivityEffect_Apply$24(ActivityEffect_Apply paramActivityEffect_Apply)
  {
    this.activity = paramActivityEffect_Apply;
  }
  
  @Override
  public final boolean onError(MediaPlayer paramMediaPlayer, int paramInt1, int paramInt2)
  {
    // Returning false leaves the error unhandled here, so the completion listener is called
    // afterwards.
    return false;
  }
}
