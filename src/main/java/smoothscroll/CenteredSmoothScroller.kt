package smoothscroll

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Scrolls so that the point at [offset] (a fraction of the view's size) of the target view lines
 * up with the same fraction of the list's box; 0.5 centres the view. The scroll takes [duration]
 * milliseconds whatever its distance.
 */
class CenteredSmoothScroller(
    private val offset: Float,
    private val duration: Int,
    context: Context,
) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        (boxStart + ((boxEnd - boxStart) * offset).toInt()) - (viewStart + ((viewEnd - viewStart) * offset).toInt())

    override fun calculateTimeForScrolling(dx: Int): Int = duration

    override fun calculateTimeForDeceleration(dx: Int): Int = duration
}
