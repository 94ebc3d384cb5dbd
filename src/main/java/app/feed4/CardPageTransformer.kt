/*
 * Moves each ViewPager2 page toward the center by its position, shrinks its height and fades it;
 * at position ±1 the height scale is 0.75 and alpha 0.5.
 */
package app.feed4

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class CardPageTransformer(
    val pageOffset: Int,
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = -pageOffset * position

        val smallRatio = 0.75f
        val scaleFactorY = 1 - abs(position) * (1 - smallRatio)
        page.scaleY = scaleFactorY

        val minAlpha = 0.5f
        page.alpha = (1 - abs(position)).coerceAtLeast(minAlpha)
    }
}
