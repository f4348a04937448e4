package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Registers a saved file path with the media scanner so that other apps can list it.
 */
final class ActivityEffect_Preview$2
  implements Runnable
{
  final ActivityEffect_Preview activity;
  final String path;

  ActivityEffect_Preview$2(ActivityEffect_Preview activity, String path)
  {
    this.activity = activity;
    this.path = path;
  }
  
  @Override
  public final void run()
  {
    // The scan result is ignored, because the completion callback is empty.
    MediaScannerConnection.scanFile(this.activity.getApplicationContext(), new String[] { this.path }, null, new MediaScannerConnection.OnScanCompletedListener()
    {
      @Override
      public final void onScanCompleted(String scannedPath, Uri uri) {}
    });
  }
}
