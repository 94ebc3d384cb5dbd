/*
 * Sets a shared BooleanRef when an animation is cancelled; VisibilityEndListener reads and clears
 * the same flag when the animation ends.
 */
package app.ui.callbacks

import android.animation.Animator
import kotlin.jvm.internal.Ref

class CancelFlagListener(@JvmField val cancelled: Ref.BooleanRef) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) { cancelled.element = true }

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
