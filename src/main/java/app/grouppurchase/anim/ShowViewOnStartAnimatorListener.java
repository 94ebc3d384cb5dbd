/*
 * Makes a given view visible when the animator it listens to starts. The end, cancel and repeat
 * callbacks do nothing.
 */
package app.grouppurchase.anim;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ShowViewOnStartAnimatorListener implements Animator.AnimatorListener {

    public final View view;

    @Override
    public void onAnimationStart(@NotNull Animator animation) {
        // Visibility is set on start, so the view is visible for the whole run. No callback later
        // restores its earlier visibility.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animation) {
    }

    public ShowViewOnStartAnimatorListener(View view) {
        super();
        this.view = view;
    }
}
