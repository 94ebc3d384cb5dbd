/*
 * Sets resultShown on a GroupPurchaseResultDialogFragment when the animator it listens to
 * finishes. The start, cancel and repeat callbacks do nothing.
 */
package app.grouppurchase.anim;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.grouppurchase.GroupPurchaseResultDialogFragment;

public final class GroupPurchaseResultAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(@NotNull Animator animation) {

    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel as well, so a cancelled animation
        // also sets this flag.
        this.fragment.resultShown = true;
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animation) {
    }

    public GroupPurchaseResultAnimatorListener(GroupPurchaseResultDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment whose flag is written; it is held for the listener's whole lifetime.
     */
    public final GroupPurchaseResultDialogFragment fragment;
}
