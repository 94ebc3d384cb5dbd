/*
 * Reads an AppBarLayout's offset from its CoordinatorLayout behavior, using 0 without one, and
 * turns it into a fraction that is 1 when the bar is fully expanded.
 */
package app.common2

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

val AppBarLayout.verticalOffset: Int
    get() = (this.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
        when (val behavior = params.behavior) {
            is AppBarLayout.Behavior -> behavior.topAndBottomOffset
            else -> 0
        }
    } ?: 0

val AppBarLayout.collapseFraction: Float
    get() {
        val scrollRange = totalScrollRange
        if (scrollRange == 0) {
            return 0f
        }

        // An offset of -150 over a range of 300 gives progress 0.5, so this returns 0.5.
        val collapseProgress = -verticalOffset / scrollRange.toFloat()
        return 1f - collapseProgress
    }
