/*
 * Animation that recomputes a progress value from layout.M each frame, pushes it through
 * setAnimationProgress, and then calls layout.e with the same time.
 */
package ui.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProgressAnimation extends Animation {

    public final SwipeRefreshLayout layout;

    public ProgressAnimation(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // Scales the progress from layout.M down to zero over the animation.
        float targetProgress = layout.M;
        // Equal to M * (1 - t): with M 1.0 and t 0.25 it gives 0.75, and M is reread on every
        // frame.
        float progress = targetProgress + (-targetProgress * interpolatedTime);
        layout.setAnimationProgress(progress);
        layout.e(interpolatedTime);
    }
}
