/*
 * Waits until call() to build an alpha animation to fully transparent, then returns it wrapped by
 * AnimatorKt.toCompletable.
 */
package app.ui.callbacks;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import app.common2.AnimatorKt;

import java.util.concurrent.Callable;

import show.grip.presentation.shared.view.TimeDealTimerView;

public final class FadeOutCallable implements Callable {
    public final long duration;
    public final View target;

    public FadeOutCallable(View view, long duration) {
        this.target = view;
        this.duration = duration;
    }

    @Override
    public final Object call() {
        Object key = TimeDealTimerView.classMarker;
        // Runs from the alpha at call time down to 0.0. If alpha is already 0, it runs its full
        // duration with no visible change.
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this.target, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.ALPHA, new float[]{this.target.getAlpha(), 0.0f})});
        ofPropertyValuesHolder.setDuration(this.duration);
        return AnimatorKt.toCompletable(ofPropertyValuesHolder);
    }
}
