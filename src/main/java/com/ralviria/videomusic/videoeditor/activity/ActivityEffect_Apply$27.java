package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class ActivityEffect_Apply$27
  implements View.OnClickListener
{
  final ActivityEffect_Apply activity;

  ActivityEffect_Apply$27(ActivityEffect_Apply paramActivityEffect_Apply)
  {
    this.activity = paramActivityEffect_Apply;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // Choosing none only reports the change; unlike the other effects, applySelectedEffect is not
    // called.
    this.activity.selectedEffect = "none";
    this.activity.onEffectChanged();
  }
}
