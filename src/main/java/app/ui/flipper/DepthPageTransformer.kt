package app.ui.flipper

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Banner pager page transform: the page moving off to the left slides as usual, the one coming in
 * from the right fades in and grows from [MIN_SCALE] while staying in place, as a stack seen in
 * depth. Pages out of view are made transparent.
 */
class DepthPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        view.apply {
            when {
                position < -1 -> alpha = 0f
                position <= 0 -> {
                    alpha = 1f
                    translationX = 0f
                    translationZ = 0f
                    scaleX = 1f
                    scaleY = 1f
                }
                position <= 1 -> {
                    alpha = 1 - position
                    // Counter the default slide so the page stays in place behind the current one.
                    translationX = width * -position
                    translationZ = -1f
                    val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position))
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                }
                else -> alpha = 0f
            }
        }
    }

    private companion object {
        const val MIN_SCALE = 0.75f
    }
}
