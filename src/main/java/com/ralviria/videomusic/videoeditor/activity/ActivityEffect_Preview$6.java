package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

final class ActivityEffect_Preview$6
  implements MediaPlayer.OnErrorListener
{
  final ActivityEffect_Preview activity;

  ActivityEffect_Preview$6(ActivityEffect_Preview activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final boolean onError(MediaPlayer mediaPlayer, int what, int extra)
  {
    // Returning false leaves the error unhandled here, so the completion listener is called
    // afterwards.
    return false;
  }
}
