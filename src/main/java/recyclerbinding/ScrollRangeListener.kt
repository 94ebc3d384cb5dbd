package recyclerbinding

import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemEventForwarder
import app.recycler.scroll.FullyVisibleRangeListener
import selection.SelectionEvent

/**
 * Reports only fully visible ranges and forwards each as a SelectionEvent with step 1.
 */
class ScrollRangeListener(callback: ItemEventForwarder?): FullyVisibleRangeListener(1) {

    private val callback: RangeScrollCallback? = callback

    override fun onVisibleRangeChanged(recyclerView: RecyclerView, from: Int, to: Int) {
        callback?.onRangeScrolled(recyclerView, SelectionEvent(from, to, 1))
    }
}
