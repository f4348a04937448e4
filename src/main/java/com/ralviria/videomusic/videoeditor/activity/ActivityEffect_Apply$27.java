package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class ActivityEffect_Apply$27
  implements View.OnClickListener
{
  final ActivityEffect_Apply this$0;

  ActivityEffect_Apply$27(ActivityEffect_Apply paramActivityEffect_Apply)
  {
    this.this$0 = paramActivityEffect_Apply;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // Choosing none only reports the change; unlike the other effects, applySelectedEffect is not
    // called.
    this.this$0.selectedEffect = "none";
    this.this$0.onEffectChanged();
  }
}
