/*
 * Waits until call() to build an alpha animation to fully opaque, then returns it wrapped by
 * AnimatorKt.toCompletable.
 */
package app.ui.callbacks;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import app.common2.AnimatorKt;

import java.util.concurrent.Callable;

import show.grip.presentation.shared.view.TimeDealTimerView;

public final class FadeInCallable implements Callable {
    public final long duration;
    public final View target;

    public FadeInCallable(View view, long duration) {
        this.target = view;
        this.duration = duration;
    }

    @Override
    public final Object call() {
        Object key = TimeDealTimerView.classMarker;
        // The start value is read from getAlpha when call runs, not at construction. A view
        // already at 0.4 therefore animates from 0.4 to 1.0 instead of jumping.
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this.target, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.ALPHA, new float[]{this.target.getAlpha(), 1.0f})});
        ofPropertyValuesHolder.setDuration(this.duration);
        return AnimatorKt.toCompletable(ofPropertyValuesHolder);
    }
}
