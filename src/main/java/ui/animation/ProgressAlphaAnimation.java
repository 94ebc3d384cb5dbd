/*
 * Animation that moves an alpha value linearly from startAlpha to endAlpha and applies it through
 * layout.Q.setAlpha on every frame.
 */
package ui.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProgressAlphaAnimation extends Animation {

    public final SwipeRefreshLayout layout;
    public final int endAlpha;
    public final int startAlpha;

    public ProgressAlphaAnimation(SwipeRefreshLayout layout, int startAlpha, int endAlpha) {
        this.layout = layout;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // The cast truncates: with startAlpha 76, endAlpha 255 and time 0.5, 76 + 89.5 = 165.5
        // becomes 165.
        layout.Q.setAlpha((int) (startAlpha + interpolatedTime * (endAlpha - startAlpha)));
    }
}
