/*
 * Animator listener that sets the view's content to GONE (8) when an animation ends. Its other
 * callbacks do nothing.
 */
package app.ui.callbacks;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.shared.view.RandomEventAppearView;

public final class HideOnEndListener implements Animator.AnimatorListener {
    public final RandomEventAppearView view;

    public HideOnEndListener(RandomEventAppearView randomEventAppearView) {
        this.view = randomEventAppearView;
    }

    /**
     * Nothing happens here, but Animator.cancel also calls onAnimationEnd, so a cancelled
     * animation still hides the content.
     */
    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        this.view.content.setVisibility(8);
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
    }
}
