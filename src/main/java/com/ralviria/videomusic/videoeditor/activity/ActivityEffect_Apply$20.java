package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class ActivityEffect_Apply$20
  implements View.OnClickListener
{
  final ActivityEffect_Apply activity;

  ActivityEffect_Apply$20(ActivityEffect_Apply activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The name is stored before both calls, so each of them sees Vignette rather than the previous
    // effect.
    this.activity.selectedEffect = "Vignette";
    this.activity.onEffectChanged();
    this.activity.applySelectedEffect();
  }
}
