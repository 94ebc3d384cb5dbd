/*
 * When an animation starts, resets the content's translation, scale and rotation to their defaults
 * and sets its alpha to 0. Each run then begins from the same state, whatever a previous run left
 * behind.
 */
package app.ui.callbacks;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.shared.view.RandomEventAppearView;

public final class ResetViewOnStartListener implements Animator.AnimatorListener {
    public final RandomEventAppearView view;

    public ResetViewOnStartListener(RandomEventAppearView randomEventAppearView) {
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
        View view = this.view.content;
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        // Alpha is set to 0, not 1, so the content starts invisible while the other properties
        // return to their defaults.
        view.setAlpha(0.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setRotation(0.0f);
    }
}
