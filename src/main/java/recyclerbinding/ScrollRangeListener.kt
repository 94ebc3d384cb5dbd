package recyclerbinding

import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemEventForwarder
import app.recycler.scroll.FullyVisibleRangeListener

/**
 * Reports only fully visible ranges and forwards each as an IntProgression with step 1.
 */
class ScrollRangeListener(callback: ItemEventForwarder?): FullyVisibleRangeListener(1) {

    private val callback: RangeScrollCallback? = callback

    override fun onVisibleRangeChanged(recyclerView: RecyclerView, from: Int, to: Int) {
        callback?.onRangeScrolled(recyclerView, IntProgression.fromClosedRange(from, to, 1))
    }
}
