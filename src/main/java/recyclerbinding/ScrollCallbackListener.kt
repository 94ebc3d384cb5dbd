package recyclerbinding

import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemEventForwarder
import app.recycler.scroll.VisibleRangeScrollListener
import selection.SelectionEvent

class ScrollCallbackListener(callback: ItemEventForwarder?): VisibleRangeScrollListener(0) {

    private val callback: RangeScrollCallback? = callback

    override fun onVisibleRangeChanged(recyclerView: RecyclerView, from: Int, to: Int) {
        callback?.onRangeScrolled(recyclerView, SelectionEvent(from, to, 1))
    }
}
