/*
 * Adds spacing between items sharing a row of a GridLayoutManager, across the scroll direction.
 * The span lookup gives each position's span index, span size and row, and spacingLookUpInSpan
 * gives the gap between two positions, with NO_POSITION passed for the side facing the grid's
 * edge. Gaps between neighbours are halved, and edges get the full gap.
 */
package app.recycler.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    spacingLookUp: SpacingItemDecoration.SpacingLookUp,
    val spacingLookUpInSpan: SpacingItemDecoration.SpacingLookUp,
    drawOver: Boolean
) : SpacingItemDecoration<GridLayoutManager>(spacingLookUp, drawOver) {
    override fun getSpanGroupIndex(manager: GridLayoutManager, position: Int): Int {
        return getRowIndex(manager, position)
    }

    override fun getSpanIndex(manager: GridLayoutManager, position: Int): Int {
        return manager.spanSizeLookup.getSpanIndex(position, manager.spanCount)
    }

    /**
     * The superclass runs first, then only the two cross-axis edges are assigned, so whatever the
     * superclass set on them is replaced.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val manager = parent.layoutManager as GridLayoutManager
        val count = manager.itemCount
        val position = getChildPosition(parent, view)
        // A view with no adapter position gets zero cross-axis spacing.
        val (lower, upper) = if (position == RecyclerView.NO_POSITION) {
            Offset(0, 0)
        } else {
            val rowIndex = getRowIndex(manager, position)
            val spanIndex = manager.spanSizeLookup.getSpanIndex(position, manager.spanCount)
            val spanSize = manager.spanSizeLookup.getSpanSize(position)
            val spanCount = manager.spanCount

            val isFirstSpan = spanIndex == 0
            // True when the item ends in the last column, e.g. spanIndex 1, spanSize 2, spanCount
            // 3 gives 2 == 2; a full-row item is both first and last.
            val isLastSpan = (spanIndex + spanSize).dec() == spanCount.dec()

            var top = 0
            var bottom = 0

            // Spacing between neighbours in the same row is split in half between both items
            if (isFirstSpan) {
                top += spacingLookUpInSpan.getSpaceInfo(parent, RecyclerView.NO_POSITION, position).evenSpace
                val nextPosition = position.inc()
                if (nextPosition < count && rowIndex == getRowIndex(manager, nextPosition)) {
                    bottom += spacingLookUpInSpan.getSpaceInfo(parent, position, nextPosition).evenSpace / 2
                }
            }
            // With spanCount 3 and evenSpace 10, first gets 10 and 5, middle 5 and 5, last 5 and
            // 10; integer halving turns an odd gap of 5 into 2 + 2.
            if (!isFirstSpan && !isLastSpan) {
                val prevPosition = position.dec()
                if (prevPosition >= 0 && rowIndex == getRowIndex(manager, prevPosition)) {
                    top += spacingLookUpInSpan.getSpaceInfo(parent, prevPosition, position).evenSpace / 2
                }

                val nextPosition = position.inc()
                if (nextPosition < count && rowIndex == getRowIndex(manager, nextPosition)) {
                    bottom += spacingLookUpInSpan.getSpaceInfo(parent, position, nextPosition).evenSpace / 2
                }
            }
            if (isLastSpan) {
                val prevPosition = position.dec()
                if (prevPosition >= 0 && rowIndex == getRowIndex(manager, prevPosition)) {
                    top += spacingLookUpInSpan.getSpaceInfo(parent, prevPosition, position).evenSpace / 2
                }
                // The edge space after the last item needs no same-row check.
                bottom += spacingLookUpInSpan.getSpaceInfo(parent, position, RecyclerView.NO_POSITION).evenSpace
            }

            Offset(top, bottom)
        }

        // top and bottom here mean start and end along the row, so a vertical grid maps them to
        // left and right.
        when (manager.orientation) {
            GridLayoutManager.VERTICAL -> {
                outRect.left = lower
                outRect.right = upper
            }
            else -> {
                outRect.top = lower
                outRect.bottom = upper
            }
        }
    }

    companion object {
        fun getRowIndex(layoutManager: GridLayoutManager, position: Int): Int {
            return layoutManager.spanSizeLookup.getSpanGroupIndex(position, layoutManager.spanCount)
        }
    }

    data class Offset(val lower: Int, val upper: Int)
}
