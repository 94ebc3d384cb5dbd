/*
 * findSnapView picks the visible child whose decorated start lies closest to the start after
 * padding, and calculateDistanceToFinalSnap returns the horizontal scroll that moves that start
 * there. Both share one cached OrientationHelper. A vertical layout manager falls back to the
 * parent's choice of view and gets a zero distance.
 */
package app.recycler.snap

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Snaps a horizontal card carousel so the nearest card lines up with the list's start; the end
 * padding leaves the next card peeking in.
 */
class CardSnapHelper : LinearSnapHelper() {

    private var helper: OrientationHelper? = null

    /**
     * Rebuilt when the RecyclerView hands over a different layout manager instance.
     */
    private fun helperFor(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        helper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createHorizontalHelper(layoutManager).also { helper = it }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val distance = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val orientation = helperFor(layoutManager)
            distance[0] = orientation.getDecoratedStart(targetView) - orientation.startAfterPadding
        }
        return distance
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (!layoutManager.canScrollHorizontally()) return super.findSnapView(layoutManager)
        val orientation = helperFor(layoutManager)
        // Starts at -100 and 180 with padding 0 give distances 100 and 180, so the first card
        // wins; with no children this yields null and nothing snaps.
        return (0 until layoutManager.childCount)
            .mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { abs(orientation.getDecoratedStart(it) - orientation.startAfterPadding) }
    }
}
