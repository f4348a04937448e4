package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Registers a saved file path with the media scanner so that other apps can list it.
 */
final class ActivityEffect_Preview$2
  implements Runnable
{
  final ActivityEffect_Preview val$activity;
  final String val$path;

  ActivityEffect_Preview$2(ActivityEffect_Preview paramActivityEffect_Preview, String paramString)
  {
    this.val$activity = paramActivityEffect_Preview;
    this.val$path = paramString;
  }
  
  @Override
  public final void run()
  {
    // The scan result is ignored, because the completion callback is empty.
    MediaScannerConnection.scanFile(this.val$activity.getApplicationContext(), new String[] { this.val$path }, null, new MediaScannerConnection.OnScanCompletedListener()
    {
      @Override
      public final void onScanCompleted(String paramAnonymousString, Uri paramAnonymousUri) {}
    });
  }
}
