/*
 * Wraps an optional callback as an Animator listener that runs it at each animation end, skipping
 * null.
 */
package app.binding6

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val endAction: (() -> Unit)?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        endAction?.invoke()
    }
}
