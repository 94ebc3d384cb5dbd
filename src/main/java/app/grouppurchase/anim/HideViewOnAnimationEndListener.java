/*
 * Hides the content layout of a CardLayoutBinding once the animator it listens to ends. The other
 * three callbacks do nothing.
 */
package app.grouppurchase.anim;

import app.ui.binding.CardLayoutBinding;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class HideViewOnAnimationEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        // GONE also removes the layout from measurement, so the views around it reflow. This also
        // runs after a cancel, because Android calls end after cancel.
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animation) {
    }

    public HideViewOnAnimationEndListener(CardLayoutBinding binding) {
        this.binding = binding;
    }

    public final CardLayoutBinding binding;
}
