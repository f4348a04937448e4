/*
 * Plays a splash sequence that fades in the logo, then the brand image, then the caption, and
 * closes the activity when the last fade ends. Each fade is its own AnimatorSet, and end listeners
 * chain them: each listener reveals the next view and starts the next set. The steps run back to
 * back for 2000 + 1500 + 1000 = 4500 ms. The logo's visibility is left as the layout sets it.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralviria.videomusic.videoeditor.R;
import android.view.View;

public class LauncherScreen extends Activity
{
    ImageView brandImage;
    TextView captionText;
    ImageView logoImage;
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_launcher_screen);
        this.logoImage = (ImageView)this.findViewById(R.id.launcher_logo);
        this.brandImage = (ImageView)this.findViewById(R.id.launcher_brand);
        // INVISIBLE rather than GONE keeps their layout space, so nothing shifts when each one
        // is revealed.
        this.brandImage.setVisibility(View.INVISIBLE);
        this.captionText = (TextView)this.findViewById(R.id.launcher_caption);
        this.captionText.setVisibility(View.INVISIBLE);
        final AnimatorSet animatorSet = new AnimatorSet();
        // Giving both a start and an end value makes the view jump to fully transparent when the
        // animation starts, then rise to opaque.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.logoImage, "alpha", new float[] { 0.0f, 1.0f });
        objectAnimator.setDuration(2000L);
        animatorSet.play(objectAnimator);
        final AnimatorSet animatorSet2 = new AnimatorSet();
        final ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(this.brandImage, "alpha", new float[] { 0.0f, 1.0f });
        objectAnimator2.setDuration(1500L);
        animatorSet2.play(objectAnimator2);
        final AnimatorSet animatorSet3 = new AnimatorSet();
        final ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(this.captionText, "alpha", new float[] { 0.0f, 1.0f });
        objectAnimator3.setDuration(1000L);
        animatorSet3.play(objectAnimator3);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animator) {
                super.onAnimationEnd(animator);
                // The view must be made visible before its fade starts, or the alpha change would
                // run on a hidden view and nothing would appear.
                LauncherScreen.this.brandImage.setVisibility(View.VISIBLE);
                animatorSet2.start();
            }
        });
        animatorSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animator) {
                super.onAnimationEnd(animator);
                LauncherScreen.this.captionText.setVisibility(View.VISIBLE);
                animatorSet3.start();
            }
        });
        // Attaching the third listener after this start still works, because the third set only
        // starts from the second set's end callback, which runs on a later frame.
        animatorSet.start();
        animatorSet3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animator) {
                super.onAnimationEnd(animator);
                // Only this screen ends here; no other activity is started.
                LauncherScreen.this.finish();
            }
        });
    }
}
