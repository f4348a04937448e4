package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class ActivityEffect_Apply$6
  implements View.OnClickListener
{
  final ActivityEffect_Apply this$0;

  ActivityEffect_Apply$6(ActivityEffect_Apply paramActivityEffect_Apply)
  {
    this.this$0 = paramActivityEffect_Apply;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.this$0.selectedEffect = "Hue";
    this.this$0.onEffectChanged();
    this.this$0.applySelectedEffect();
  }
}
