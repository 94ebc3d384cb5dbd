package app.booster.listeners

import android.animation.ValueAnimator
import android.view.View

internal class ScaleAnimationUpdateListener(
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // the view shrinks by a tenth of the animated value's drop below 1
        val scale =
            1f - (1f - (animation.animatedValue as Float)) / 10
        // Example: an animated value of 0 gives scale 0.9, 0.5 gives 0.95, and 1 gives full size.
        with(view) {
            scaleX = scale
            scaleY = scale
        }
    }
}
