/*
 * Drives a drawable's bounds from a ValueAnimator so it grows from its center during the first
 * zoomInThreshold part of the run, stays full size in between, and shrinks back over the last
 * zoomOutThreshold part; the thresholds, the drawable and invalidateSelf all come from the shared
 * DiamondDrawableHelper.
 */
package app.diamond.animation

import android.animation.ValueAnimator
import diamond.DiamondDrawableHelper

/**
 * Scales the wrapped drawable in at the start of the animation and out at its end.
 */
class DiamondBoundsUpdateListener(
    private val drawableState: DiamondDrawableHelper
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) = with(drawableState) {
        val animatedFraction = animation.animatedFraction
        val drawable = drawableState.drawable
        val pair = if (animatedFraction <= zoomInThreshold) {
            var numerator = animatedFraction
            var drawableWidth = drawable!!.intrinsicWidth
            var drawableHeight = drawable.intrinsicHeight
            // Rescales the fraction to 0..1 within the zoom-in window; with a threshold of 0.2 and
            // a fraction of 0.1, a 100-pixel-wide drawable gets width 50.
            numerator /= zoomInThreshold
            drawableWidth = (drawableWidth * numerator).toInt()
            drawableHeight = (drawableHeight * numerator).toInt()
            Pair(drawableWidth, drawableHeight)
        } else if (animatedFraction >= 1 - zoomOutThreshold) {
            var denominator = 1.0f - animatedFraction
            var drawableWidth = drawable!!.intrinsicWidth
            var drawableHeight = drawable.intrinsicHeight
            denominator /= zoomOutThreshold
            drawableWidth = (drawableWidth * denominator).toInt()
            drawableHeight = (drawableHeight * denominator).toInt()
            Pair(drawableWidth, drawableHeight)
        } else {
            var drawableWidth = drawable!!.intrinsicWidth
            var drawableHeight = drawable.intrinsicHeight
            Pair(drawableWidth, drawableHeight)
        }
        // A zero size is raised to 1 so the bounds never collapse to empty.
        val width = pair.first
            .let { if (it == 0) 1 else it }
        val height = pair.second
            .let { if (it == 0) 1 else it }
        // Centers the scaled box inside the intrinsic one: width 50 of 100 gives left 25 and right
        // 75.
        drawable.setBounds(
            (drawable.intrinsicWidth - width) / 2,
            (drawable.intrinsicHeight - height) / 2,
            (drawable.intrinsicWidth - width) / 2 + width,
            (drawable.intrinsicHeight - height) / 2 + height
        )
        invalidateSelf()
    }
}
