/*
 * Pushes each animated ARGB value to the view through colorUpdater. Once the view is detached from
 * the window, it instead cancels the animator and applies the last target color, so the view is
 * left at the final color.
 */
package app.common2

import android.animation.ValueAnimator
import android.view.View

internal class ColorAnimationListener<T : View>(
    private val view: T,
    private val valueAnimator: ValueAnimator,
    private val colorUpdater: (T, Int) -> Unit,
    private val colors: List<Int>,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (!view.isAttachedToWindow) {
            valueAnimator.cancel()

            val lastColor = colors.last()
            colorUpdater(view, lastColor)

            return
        }

        val color = animator.animatedValue as Int
        colorUpdater(view, color)
    }
}
