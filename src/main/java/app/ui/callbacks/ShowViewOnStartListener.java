/*
 * Animator listener that sets the view's content to VISIBLE (0) in onAnimationStart. The cancel,
 * end and repeat callbacks are empty.
 */
package app.ui.callbacks;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.shared.view.RandomEventAppearView;

public final class ShowViewOnStartListener implements Animator.AnimatorListener {
    public final RandomEventAppearView view;

    public ShowViewOnStartListener(RandomEventAppearView randomEventAppearView) {
        this.view = randomEventAppearView;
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
        // The content is made visible before the first frame, so the animation is seen from its
        // start.
        this.view.content.setVisibility(0);
    }
}
