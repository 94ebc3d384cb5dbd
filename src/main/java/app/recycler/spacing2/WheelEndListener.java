/*
 * Animator listener that runs the finish callback stored on the WheelView when the wheel animation
 * ends; start, cancel and repeat events do nothing.
 */
package app.recycler.spacing2;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

import app.model4.ActionCallback;

import show.grip.presentation.shared.widget.WheelView;

public final class WheelEndListener implements Animator.AnimatorListener {
    public final WheelView wheelView;

    public WheelEndListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    public void onAnimationEnd(@NotNull Animator animation) {
        // The callback is read on each end event, not at construction, so setting or clearing it
        // later takes effect. When it is null nothing runs. Android also delivers an end event
        // after a cancel, so a cancelled spin runs it too.
        ActionCallback finishCallback = this.wheelView.onRouletteFinishListener;
        if (finishCallback != null) {
            finishCallback.run();
        }

    }

    public void onAnimationStart(@NotNull Animator animation) {
    }

    public void onAnimationCancel(@NotNull Animator animation) {
    }

    public void onAnimationRepeat(@NotNull Animator animation) {
    }
}
