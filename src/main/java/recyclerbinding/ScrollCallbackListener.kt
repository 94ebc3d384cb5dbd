/*
 * Forwards each visible-range change to the callback as an inclusive range with step 1. A null
 * callback makes it a no-op.
 */
package recyclerbinding

import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemEventForwarder
import app.recycler.scroll.VisibleRangeScrollListener

class ScrollCallbackListener(callback: ItemEventForwarder?): VisibleRangeScrollListener(0) {

    private val callback: RangeScrollCallback? = callback

    override fun onVisibleRangeChanged(recyclerView: RecyclerView, from: Int, to: Int) {
        callback?.onRangeScrolled(recyclerView, IntProgression.fromClosedRange(from, to, 1))
    }
}
