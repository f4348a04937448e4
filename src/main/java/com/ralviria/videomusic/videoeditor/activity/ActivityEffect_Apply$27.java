package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class ActivityEffect_Apply$27
  implements View.OnClickListener
{
  final ActivityEffect_Apply activity;

  ActivityEffect_Apply$27(ActivityEffect_Apply activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Choosing none only reports the change; unlike the other effects, applySelectedEffect is not
    // called.
    this.activity.selectedEffect = "none";
    this.activity.onEffectChanged();
  }
}
