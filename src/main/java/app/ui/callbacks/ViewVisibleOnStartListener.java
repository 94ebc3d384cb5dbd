/*
 * Animator listener that makes any given View visible when an animation starts. Its other
 * callbacks do nothing.
 */
package app.ui.callbacks;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ViewVisibleOnStartListener implements Animator.AnimatorListener {
    public final View view;

    public ViewVisibleOnStartListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        // Only visibility changes here. Alpha, scale and position stay as they are.
        this.view.setVisibility(View.VISIBLE);
    }
}
