package app.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Adapts an ObjectAnimator to Cancellable so that cancel() stops the animation.
 */
public final class AnimatorCanceller implements io.reactivex.rxjava3.functions.Cancellable {
    public final ValueAnimator animator;


    public AnimatorCanceller(ObjectAnimator objectAnimator) {
        this.animator = objectAnimator;
    }


    @Override
    public final void cancel() {
        this.animator.cancel();
    }
}
