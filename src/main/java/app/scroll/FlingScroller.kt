/*
 * Wraps an OverScroller whose integer positions are read back as floats divided by SCALE (100000),
 * giving fractional coordinates.
 */
package app.scroll

import android.content.Context
import android.widget.OverScroller

class FlingScroller(context: Context) {
    @JvmField
    val scroller = OverScroller(context)
    companion object {
        // Divisor applied to the raw scroller positions (10^5)
        @JvmField
        val SCALE = pow(10, 5);
        private fun pow(base: Int, exponent: Int): Int {
            var result = 1
            repeat(exponent) { result *= base }
            return result
        }
    }

    /**
     * A currX of 250000 reads as 2.5f; converting to Float before dividing keeps the fraction.
     */
    val currentX: Float get() = scroller.currX.toFloat() / SCALE
    val currentY: Float get() = scroller.currY.toFloat() / SCALE
}
