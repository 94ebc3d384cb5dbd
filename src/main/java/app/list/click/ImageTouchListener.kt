package app.list.click

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Item touch listener of a horizontal list nested in a swipeable parent (the feed tabs' pager):
 * while a touch on the list goes on, the parent is told not to take it over, so dragging the list
 * sideways scrolls the list rather than swiping the page.
 */
class ImageTouchListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            rv.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}
