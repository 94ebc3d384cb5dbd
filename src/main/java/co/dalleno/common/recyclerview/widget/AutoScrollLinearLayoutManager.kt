/*
 * Watches adapter changes and its own size, and after each completed layout smooth-scrolls to the
 * last item if either has changed while auto-scroll is on. Auto-scroll turns off when the user
 * scrolls away from the end and back on when scrolling stops at the last item. Each
 * smoothScrollToPosition call also sets it, depending on whether the target is the last item. The
 * attached RecyclerView is kept so that onLayoutCompleted can start the scroll.
 */
package co.dalleno.common.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber as Logger
import smoothscroll.CenteredSmoothScroller

/**
 * Keeps the [RecyclerView] scrolled to its last item while the user stays at the end of the list.
 */
class AutoScrollLinearLayoutManager(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set by every adapter change callback and cleared only after a layout in which auto-scroll
     * was on.
     */
    private var dataChanged = false
    private var lastWidth = 0
    private var lastHeight = 0
    /**
     * Held between attach and detach so layout callbacks, which get no view, can still start a
     * scroll.
     */
    private var attachedRecyclerView: RecyclerView? = null
    private var autoScrollEnabled = true

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        attachedRecyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        if (attachedRecyclerView == view) {
            attachedRecyclerView = null
        }
    }

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
        dataChanged = true
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
        dataChanged = true
    }

    override fun onItemsMoved(recyclerView: RecyclerView, from: Int, to: Int, itemCount: Int) {
        super.onItemsMoved(recyclerView, from, to, itemCount)
        dataChanged = true
    }

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount)
        dataChanged = true
    }

    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsUpdated(recyclerView, positionStart, itemCount)
        dataChanged = true
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val sizeChanged = lastWidth != width || lastHeight != height
        // While auto-scroll is off, the stored size and data flag are not updated, so a pending
        // change triggers a scroll on the first layout after auto-scroll is turned back on.
        if (autoScrollEnabled && (sizeChanged || dataChanged)) {
            val count = itemCount
            if (count > 0) {
                attachedRecyclerView?.smoothScrollToPosition(count - 1)
            }

            lastWidth = width
            lastHeight = height
            dataChanged = false
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Ignores state changes during a programmatic smooth scroll so that scroll does not switch
        // auto-scroll off.
        if (isSmoothScrolling) return

        autoScrollEnabled = when (state) {
            // Turns auto-scroll back on only when scrolling stops with the last item visible or
            // nothing laid out (NO_POSITION); dragging or settling turns it off.
            RecyclerView.SCROLL_STATE_IDLE -> findLastVisibleItemPosition() >= itemCount - 1 ||
                findLastVisibleItemPosition() == RecyclerView.NO_POSITION
            else -> false
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return try {
            super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            val message = "IndexOutOfBoundsException - RecyclerView.state: $state"
            Logger.tag("AutoScrollLLManager")
            Logger.d(e, message)
            // Reports zero pixels scrolled instead of letting the exception escape.
            0
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val scroller = CenteredSmoothScroller(0.5f, 200, recyclerView.context).apply {
            targetPosition = position
        }
        startSmoothScroll(scroller)
        // Targeting the last item keeps auto-scroll on; with 10 items, position 9 turns it on and
        // position 4 turns it off.
        autoScrollEnabled = position == itemCount - 1
    }
}
