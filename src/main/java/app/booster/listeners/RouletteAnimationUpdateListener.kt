/*
 * Feeds each animation frame's angle into the roulette view and redraws it.
 */
package app.booster.listeners

import android.animation.ValueAnimator
import com.zenvitec.booster.internal.feature.component.RouletteComponentView

internal class RouletteAnimationUpdateListener(
    private val view: RouletteComponentView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(view) {
            // The animator must produce Float values, or the cast throws.
            currentAngle = animation.animatedValue as Float
            invalidate()
        }
    }

}
