/*
 * Base scroll listener that finds the first and last visible adapter positions. It passes them to
 * onVisibleRangeChanged only when the pair differs from the last one recorded. In IDLE_STATE mode
 * it dispatches when scrolling settles, and also on scroll events while no range is recorded yet.
 * In ANY_STATE mode it dispatches on every onScrolled. Subclasses may override the two lookups; by
 * default they use LinearLayoutManager's partly visible positions and give NO_POSITION for other
 * layout managers.
 */
package app.recycler.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class VisibleRangeScrollListener(
    /**
     * Set to one of [IDLE_STATE] or [ANY_STATE]
     */
    private val scrollMode: Int,
) : RecyclerView.OnScrollListener() {

    /**
     * When set to true, calls [onVisibleRangeChanged] for the first range found,
     * before any range has been recorded.
     */
    private val notifyOnFirstScroll = true
    /**
     * Both start at NO_POSITION, meaning no range recorded yet. dispatchVisibleRange always
     * updates them together.
     */
    private var lastFirstPosition = RecyclerView.NO_POSITION
    private var lastLastPosition = RecyclerView.NO_POSITION

    open fun findFirstVisiblePosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        if (layoutManager is LinearLayoutManager) {
            return layoutManager.findFirstVisibleItemPosition()
        }
        return RecyclerView.NO_POSITION
    }

    open fun findLastVisiblePosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        if (layoutManager is LinearLayoutManager) {
            return layoutManager.findLastVisibleItemPosition()
        }
        return RecyclerView.NO_POSITION
    }

    abstract fun onVisibleRangeChanged(recyclerView: RecyclerView, first: Int, last: Int)

    /**
     * Internal rather than private, so code in the module can push a range directly through the
     * same change check.
     */
    internal fun dispatchVisibleRange(view: RecyclerView, first: Int, last: Int) {
        // Example: with 2..5 recorded, a new 2..5 does nothing, while 3..6 triggers the callback
        // and records 3..6.
        if (lastFirstPosition != first || lastLastPosition != last) {
            // The first branch handles a record that still holds NO_POSITION, and the second
            // handles any other record. With notifyOnFirstScroll true, the two together pass every
            // changed pair on.
            if (notifyOnFirstScroll && (lastFirstPosition == RecyclerView.NO_POSITION || lastLastPosition == RecyclerView.NO_POSITION)) {
                onVisibleRangeChanged(view, first, last)
            } else if (lastFirstPosition != RecyclerView.NO_POSITION && lastLastPosition != RecyclerView.NO_POSITION) {
                onVisibleRangeChanged(view, first, last)
            }
            // The record is updated even when the new pair contains NO_POSITION, so the next valid
            // pair is treated as a first range.
            lastFirstPosition = first
            lastLastPosition = last
        }
    }

    final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Scroll state changes are ignored entirely in ANY_STATE mode, where onScrolled does all
        // the dispatching.
        if (scrollMode == IDLE_STATE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchVisibleRange(
                recyclerView,
                findFirstVisiblePosition(recyclerView),
                findLastVisiblePosition(recyclerView),
            )
        }
    }

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // While nothing is recorded, IDLE_STATE also dispatches here, so the first range arrives
        // without waiting for a scroll to stop. RecyclerView also calls onScrolled with dx and dy
        // of 0 when a layout changes the visible range.
        if (scrollMode == ANY_STATE || lastFirstPosition == RecyclerView.NO_POSITION || lastLastPosition == RecyclerView.NO_POSITION) {
            dispatchVisibleRange(
                recyclerView,
                findFirstVisiblePosition(recyclerView),
                findLastVisiblePosition(recyclerView),
            )
        }
    }

    companion object {
        /** Reports the visible range when scrolling stops. */
        const val IDLE_STATE = 1
        /** Reports the visible range on every scroll. */
        const val ANY_STATE = 0
    }
}
