/*
 * Hides the event view when an animation ends. Android calls onAnimationCancel before
 * onAnimationEnd, so after a cancel the shared flag is already set and hiding is skipped; the flag
 * is then cleared for the next run.
 */
package app.ui.callbacks

import android.animation.Animator
import android.view.View
import kotlin.jvm.internal.Ref
import show.grip.presentation.shared.view.RandomEventAppearView

class VisibilityEndListener(@JvmField val cancelled: Ref.BooleanRef, @JvmField val view: RandomEventAppearView) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        if (!cancelled.element) {
            view.eventView.visibility = View.GONE
        }
        cancelled.element = false
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
