package app.binding6;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

/**
 * Listener that hides a {@link ViewGroup} when an animation ends.
 */
public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    /** The view to hide when the animation ends. */
    private final ViewGroup view;

    /**
     * Creates a new listener that hides the given view after animation completes.
     *
     * @param view The view to hide at the end of the animation.
     */
    public HideOnAnimationEndListener(ViewGroup view) {
        // Held until the animation ends.
        this.view = view;
    }

    /** Invoked when animation starts. No-op in this listener. */
    @Override
    public void onAnimationStart(@NotNull Animator animator) {
    }

    /** Invoked when animation ends. Hides the target view. */
    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        // GONE also removes the view from layout; a cancel alone does not hide it, and an end
        // after cancel still does.
        view.setVisibility(View.GONE);
    }

    /** Invoked when animation is canceled. No-op in this listener. */
    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
    }

    /** Invoked when animation repeats. No-op in this listener. */
    @Override
    public void onAnimationRepeat(@NotNull Animator animator) {
    }
}
