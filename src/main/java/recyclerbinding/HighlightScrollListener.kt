/*
 * Flashes the background of one adapter position once a scroll brings it into view. The item's
 * current colour animates to the highlight colour and back over two seconds. A view tag on the
 * RecyclerView stops the same position from being highlighted again in a row.
 */
package recyclerbinding

import show.grip.R
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.BackgroundColorSetter
import app.common2.animateColors
import app.recycler.scroll.VisibleRangeScrollListener

class HighlightScrollListener(
    private val position: Int?,
    private val colorInt: Int?
): VisibleRangeScrollListener(1) {

    private val duration = 2000L
    override fun onVisibleRangeChanged(recyclerView: RecyclerView, from: Int, to: Int) {

        val range = IntProgression.fromClosedRange(from, to, 1)
        // A null position is never contained in the range, so no highlight runs.
        if (!range.contains(position)) return

        val viewHolder = (recyclerView.layoutManager as? LinearLayoutManager)?.findViewByPosition(position!!) ?: return

        if (recyclerView.getTag(R.id.key_last_highlight) == position) return

        recyclerView.setTag(R.id.key_last_highlight,position)

        // Backgrounds that are not a solid colour count as 0, so the animation then starts and
        // ends transparent.
        val itemColor = (viewHolder.background as? ColorDrawable)?.color ?: 0

        val colors = listOf(itemColor, colorInt!!, itemColor)

        viewHolder.animateColors(R.id.key_animated_bgcolor, colors,duration, BackgroundColorSetter())
    }
}
