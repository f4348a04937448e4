package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class ActivityEffect_Apply$9
  implements View.OnClickListener
{
  final ActivityEffect_Apply activity;

  ActivityEffect_Apply$9(ActivityEffect_Apply paramActivityEffect_Apply)
  {
    this.activity = paramActivityEffect_Apply;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.activity.selectedEffect = "emboss";
    this.activity.onEffectChanged();
    this.activity.applySelectedEffect();
  }
}
