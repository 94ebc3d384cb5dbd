/*
 * Extension functions that set up a RecyclerView. They save and restore layout state, scroll to
 * the end or to a position with an offset, and submit lists to a PagerListAdapter. Each function
 * that attaches a listener registers it through ListenerUtil.trackListener under its own tag key,
 * so calling it again replaces the earlier listener instead of adding another. The callback
 * interfaces declared at the end are what those listeners forward to.
 */
package recyclerbinding

import show.grip.R
import ui.widget.PagerListAdapter
import androidx.databinding.adapters.ListenerUtil
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemEventForwarder
import app.listeners.StateRestoreAdapter
import timber.log.Timber
import app.recycler.scroll.ScrollToBottomListener
import smoothscroll.CenteredSmoothScroller

/**
 * Does nothing when no layout manager is set.
 */
fun RecyclerView.restoreLayoutState(parcelable: Parcelable?) {

    this.layoutManager?.onRestoreInstanceState(parcelable)
}

fun RecyclerView.scrollToLastItem(restoreToLastItem: Boolean) {
    if (!restoreToLastItem) return

    // With no adapter or an empty one, index is -1 and no scroll starts; with 5 items it targets
    // position 4.
    val index = (this.adapter?.itemCount ?: 0) - 1
    if (index == -1) return

    smoothScrollToPosition(index)
}

fun RecyclerView.hasFixedSize() {
    setHasFixedSize(true)
}

fun <T> RecyclerView.setupList(items: List<T>?) {

    // While items animate, the update is posted to run later. That retry calls setupList again,
    // which re-checks isAnimating and may defer once more.
    if (this.isAnimating) {

        val runnable = object : Runnable {
            override fun run() {
                setupList(items)
                removeCallbacks(this)
            }
        }

        // Only the latest pending update is kept
        val previous = getTag(R.id.key_pending_list_data)
        // The tag holds the pending runnable so the next deferred call can find it and remove it
        // from the queue.
        setTag(R.id.key_pending_list_data, runnable)
        (previous as Runnable?)?.let { removeCallbacks(it) }
        post(runnable)

        return
    }
    // Null items become an empty list. Any other adapter type is only logged, and its data stays
    // unchanged.
    when (adapter){
        is PagerListAdapter<*> -> (adapter as PagerListAdapter<T>).submitList(items ?: emptyList())
        else -> {
            Timber.tag("RecyclerViewBindingAdpt")
            Timber.e(IllegalStateException("No matching adapter"))
        }
    }
}

fun RecyclerView.addScrollCallback(handler: ItemEventForwarder?) {
    val listener = ScrollRangeListener(handler)

    // trackListener returns the listener stored earlier under this key, which is removed before
    // the new one is added.
    ListenerUtil.trackListener(this, listener, R.id.key_scroll_callback)?.let { removeOnScrollListener(it) }
    addOnScrollListener(listener)
}

fun RecyclerView.addItemScrollCallback(callback: ItemScrollCallback?) {
    val listener = object : ScrollToBottomListener(){
        override fun onReachedEnd(recyclerView: RecyclerView, position: Int) {
            super.onReachedEnd(recyclerView, position)
            // Each end-reached event is forwarded after ScrollToBottomListener's own handling,
            // together with the reported position.
            callback?.onItemScrolled(recyclerView,position)
        }
    }

    ListenerUtil.trackListener(this, listener, R.id.key_item_scroll_callback)?.let { removeOnScrollListener(it) }
    addOnScrollListener(listener)
}

fun RecyclerView.bindSaveStateOnScroll(callback: AttachStateCallback?) {

    val listener = object : RecyclerView.OnScrollListener(),View.OnAttachStateChangeListener{
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Each time scrolling settles, the layout manager's saved state is handed to the
            // callback. The callback must be a StateRestoreAdapter.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (callback != null) {
                    val parcelable = recyclerView.layoutManager?.onSaveInstanceState()
                    (callback as StateRestoreAdapter).callback.onStateRestored(parcelable)
                }
            }
        }

        override fun onViewAttachedToWindow(v: View) {}

        // State is saved once more on detach, so it is recorded even when the view leaves the
        // window without reaching idle.
        override fun onViewDetachedFromWindow(v: View) {
            if (callback != null) {
                val parcelable = layoutManager?.onSaveInstanceState()
                (callback as StateRestoreAdapter).callback.onStateRestored(parcelable)
            }
        }
    }

    // The tracked object is both an attach-state and a scroll listener, so the old one is removed
    // from both lists.
    ListenerUtil.trackListener(this, listener, R.id.key_save_save_scroll_callback)?.let {
        removeOnAttachStateChangeListener(it)
        removeOnScrollListener(it)
    }
    addOnAttachStateChangeListener(listener)
    addOnScrollListener(listener)
}

fun RecyclerView.addEdgeReachedCallback(callback: EdgeReachedCallback?) {
    val listener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Requires a LinearLayoutManager; with any other layout manager the cast throws.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

            // With 10 items, reachedEnd is true when position 9 is the last visible one. An empty
            // adapter gives -1 on both sides and so also counts as reached.
            val isFullyScrolled = (lastVisiblePosition ==
                    recyclerView.adapter?.itemCount?.minus(1))

            // Fires on every scroll state change, not only when idle; scrollIdle tells the
            // receiver which case it is.
            callback?.onEdgeReached(newState == RecyclerView.SCROLL_STATE_IDLE,isFullyScrolled)
        }
    }

    ListenerUtil.trackListener(this, listener, R.id.key_edge_scroll_callback)?.let { removeOnScrollListener(it) }
    addOnScrollListener(listener)
}

fun RecyclerView.addVisibleRangeCallback(
    rangeCallback: RangeScrollCallback?,
    itemsCallback: ItemsVisibleCallback?
) {
    val listener = VisibleItemsListener2(rangeCallback, itemsCallback)

    ListenerUtil.trackListener(this, listener, R.id.key_visible_scroll_callback)?.let { removeOnScrollListener(it) }
    addOnScrollListener(listener)
}

fun RecyclerView.smoothScrollToPositionWithOffset(position: Int?, offset: Float?, duration: Int?) {

    // -1 is treated like null, as no position.
    if (position == null || position == -1) return

    val layoutManager = layoutManager ?: return

    // The requested duration applies only after the view has been laid out. Before that, or when
    // no duration is given, DEFAULT_DURATION is used. A null offset becomes 0.
    val scroller = CenteredSmoothScroller(offset ?: 0f, if (isLaidOut && duration != null) duration else DEFAULT_DURATION, context)
    scroller.targetPosition = position
    layoutManager.startSmoothScroll(scroller)
}

private const val DEFAULT_DURATION = 1

interface ScrollStateCallback {

}
interface AdapterChangeCallback {

}

interface LayoutChangeCallback {

}


/**
 * The range runs from the first to the last reported position, inclusive, with step 1.
 */
interface RangeScrollCallback {
    fun onRangeScrolled(recyclerView: RecyclerView,range: IntProgression)
}

interface ItemsVisibleCallback {
    fun onItemsVisible(items: ArrayList<Int>)
}

interface AttachStateCallback {

}

interface EdgeReachedCallback {
    /**
     * scrollIdle is true when the new scroll state is idle. reachedEnd is true when the last
     * visible item is the adapter's last.
     */
    fun onEdgeReached(scrollIdle : Boolean,reachedEnd : Boolean)
}

interface ItemScrollCallback {
    fun onItemScrolled(recyclerView: RecyclerView,position: Int)
}

interface PositionCallback {

}
interface OffsetCallback{

}
