package app.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Adapts an ObjectAnimator to Py.f_2 so that cancel() stops the animation.
 */
public final class AnimatorCanceller implements Py.f_2 {
    public final ValueAnimator animator;


    public AnimatorCanceller(ObjectAnimator objectAnimator) {
        this.animator = objectAnimator;
    }


    @Override
    public final void cancel() {
        this.animator.cancel();
    }
}
