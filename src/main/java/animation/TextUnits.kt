package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * Steps for a played-in-sequence view animation (the make-highlight guide hand's fade in and out).
 */
object TextUnits {
    /** Fades the view from its alpha at the step's start to [alpha]. */
    fun alphaTo(view: View, alpha: Float): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, alpha)

    /** Waits [durationMillis] without changing the view. */
    @Suppress("UNUSED_PARAMETER")
    fun pauseFor(view: View, durationMillis: Long): Animator = ValueAnimator.ofInt(0, 0).setDuration(durationMillis)
}
