/*
 * Animator listener that makes the view's content VISIBLE (0) when an animation starts. Its other
 * callbacks do nothing.
 */
package app.ui.callbacks;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.shared.view.RandomEventAppearView;

public final class ShowOnStartListener implements Animator.AnimatorListener {
    public final RandomEventAppearView view;

    public ShowOnStartListener(RandomEventAppearView randomEventAppearView) {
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
        // Showing the content at start rather than at end lets the whole animation be seen.
        this.view.content.setVisibility(0);
    }
}
