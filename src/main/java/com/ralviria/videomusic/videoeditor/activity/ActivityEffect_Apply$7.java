package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class ActivityEffect_Apply$7
  implements View.OnClickListener
{
  final ActivityEffect_Apply activity;

  ActivityEffect_Apply$7(ActivityEffect_Apply activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.selectedEffect = "sharpen";
    this.activity.onEffectChanged();
    this.activity.applySelectedEffect();
  }
}
