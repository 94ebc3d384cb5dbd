/*
 * Turns visible-range updates, taken on every scroll, into one onImpressed call per adapter
 * position. Positions are keyed by index alone, not by item. The map is never cleared, so a
 * position that scrolls away and back, or later holds a different item, is not reported again.
 */
package app.recycler.scroll

import androidx.recyclerview.widget.RecyclerView
import app.util.isTrue
import java.util.concurrent.ConcurrentHashMap

/**
 * Calls [onImpressed] once for each position that becomes visible to the user.
 */
class ImpressionTrackingListener(
    private val onImpressed: (Int) -> Unit,
) : VisibleRangeScrollListener(VisibleRangeScrollListener.ANY_STATE) {

    private val impressedItems = ConcurrentHashMap<Int, Boolean>()

    override fun onVisibleRangeChanged(recyclerView: RecyclerView, first: Int, last: Int) {
        // A range with NO_POSITION at either end, such as before anything is laid out, reports
        // nothing.
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return
        // Example: a range of 4..7 after 2..5 reports only 6 and 7, because 4 and 5 are already
        // marked.
        if (first <= last) {
            for (i in first..last) {
                if (!impressedItems[i].isTrue()) {
                    impressedItems[i] = true
                    onImpressed.invoke(i)
                }
            }
        }
    }
}
