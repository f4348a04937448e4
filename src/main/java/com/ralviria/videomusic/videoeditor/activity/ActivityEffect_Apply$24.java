package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

final class ActivityEffect_Apply$24
  implements MediaPlayer.OnErrorListener
{
  final ActivityEffect_Apply activity;

  ActivityEffect_Apply$24(ActivityEffect_Apply activity)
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
