package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class ActivityEffect_Preview$8
  implements View.OnClickListener
{
  final ActivityEffect_Preview activity;

  ActivityEffect_Preview$8(ActivityEffect_Preview activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // This runs the same activity action as ActivityEffect_Preview$9, so both buttons behave
    // alike.
    this.activity.saveVideo();
  }
}
