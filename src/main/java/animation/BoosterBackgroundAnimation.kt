package animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Resizes the booster banner's background from its current size to the new one, a step per
 * frame, so the card grows to the large message view or shrinks back to the compact row.
 */
class BoosterBackgroundAnimation(
    private val boosterBackground: View,
    private val newHeight: Float,
    private val currentHeight: Float,
    private val newWidth: Float,
    private val currentWidth: Float,
) : Animation() {

    init {
        duration = DURATION_MS
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        boosterBackground.layoutParams.height = (currentHeight + (newHeight - currentHeight) * interpolatedTime).toInt()
        boosterBackground.layoutParams.width = (currentWidth + (newWidth - currentWidth) * interpolatedTime).toInt()
        boosterBackground.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true

    private companion object {
        const val DURATION_MS = 400L
    }
}
