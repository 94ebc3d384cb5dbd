/*
 * Extends the Material bottom sheet behavior so a sheet containing a ViewPager can be dragged
 * while the current page's scrolling content stays usable. onLayoutChild finds the ViewPager once
 * per attachment, then finds the current page's tagged view and that view's first nested-scrolling
 * descendant. onInterceptTouchEvent repeats the page lookup when the page has changed. The
 * behavior takes a drag away from the page content when the sheet is collapsed, or when it is
 * expanded and the content is at its top.
 */
package com.zenvitec.buzzresource.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager

import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.lang.ref.WeakReference

private typealias BzBottomSheetBehavior<T> = BottomSheetBehavior<T>

/**
 * Behaviors for the bottom sheet, used to exclusively handle interactions with ViewPager
 */
class ZenvitecViewPagerBottomSheetBehavior<V : View> : BzBottomSheetBehavior<V> {
    companion object {
        private const val TAG = "BzViewPagerBottomSheetBehavior"
        /**
         * Page views must carry this string followed by their page index as their view tag, for
         * example with suffix 2 for the third page. Otherwise no scrolling child is found for
         * them.
         */
        const val VIEW_PAGER_TAG =
            "com.zenvitec.buzzresource.bottomsheet.dialogfragment.ZenvitecBottomSheetBehavior.VIEW_PAGER_TAG"

        /**
         * Depth-first search that returns the view itself if it is a ViewPager, otherwise the
         * first ViewPager among its descendants in child order. A null child ends that branch with
         * null.
         */
        private fun findViewPager(view: View?): ViewPager? {
            // If the view is already a ViewPager, return it
            if (view != null && view is ViewPager) {
                return view
            }

            // If the view is a ViewGroup, search through its children for a ViewPager
            if (view is ViewGroup) {
                for (i in 0..view.childCount) {
                    val viewPager = findViewPager(view.getChildAt(i))
                    if (viewPager != null) {
                        return viewPager
                    }
                }
            }

            // If no ViewPager is found, return null
            return null
        }

        /**
         * Returns the first scrolling descendant view
         */
        private fun findScrollingChild(view: View?): View? {
            // If the View is a scrolling view, we found it
            if (view != null && view.isNestedScrollingEnabled) {
                return view
            }
            // Children are visited in order and searched depth-first, so the first match in
            // pre-order wins. A nested-scrolling list inside the first child is found before one
            // inside the second.
            if (view is ViewGroup) {
                val child = view
                var i = 0
                val count = child.childCount
                while (i <= count) {
                    val scrollingChild = findScrollingChild(child.getChildAt(i))
                    if (scrollingChild != null) {
                        return scrollingChild
                    }
                    i++
                }
            }

            // Every call that finds nothing reaches this line, including each non-scrolling leaf,
            // so one search can log several times.
            BuzzLog.d(TAG, "Scrolling Child is not found.")
            return null
        }
    }

    // Weak references let the behavior point at the pager and the page content without keeping
    // those views alive. get may return null at any time.
    private var viewPagerRef: WeakReference<ViewPager?>? = null
    private var scrollingChildRef: WeakReference<View?>? = null
    // Page index the scrolling child was last resolved for. It is null until the first lookup, so
    // the first comparison never matches a page index.
    private var lastPageIndex: Int? = null
    // Limits the ViewPager search to one run. It is cleared on detach so a reattached sheet
    // searches its new hierarchy.
    private var pagerResolved = false

    private var draggingUp = false
    private var draggingDown = false
    // Holds the Y of ACTION_DOWN, not of the previous move, so the 10-pixel thresholds measure the
    // total distance since the finger went down.
    private var lastTouchY: Float? = null

    constructor() : super() {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams()
        pagerResolved = false
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                draggingDown = false
                draggingUp = false
                lastTouchY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val newY = event.y
                // With the down at y=100, a move to y=115 gives 15 > 10 and sets draggingUp as the
                // finger moves down the screen. A later move to y=85 also sets draggingDown. Both
                // flags stay set until the next down, up or cancel.
                lastTouchY?.let { lastY ->
                    if (newY - lastY > 10) {
                        draggingUp = true
                    }
                    if (lastY - newY > 10) {
                        draggingDown = true
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                draggingDown = false
                draggingUp = false
                lastTouchY = 0f
            }
        }

        val action = event.actionMasked
        // While the sheet is collapsed, any move past the threshold in either direction is
        // intercepted, so the sheet handles it instead of the page.
        if (state == STATE_COLLAPSED && (draggingUp || draggingDown) && action == MotionEvent.ACTION_MOVE) {
            return true
        }
        // While the sheet is expanded, a downward finger move is intercepted only when the
        // scrolling child cannot scroll further up. If no scrolling child is known, scrolling is
        // false and the move is intercepted.
        if (state == STATE_EXPANDED && draggingUp && action == MotionEvent.ACTION_MOVE) {
            // The page may have changed without a new layout pass, so the scrolling child is
            // searched again here for the current page.
            viewPagerRef?.get()?.let { pager ->
                if (pager.currentItem != lastPageIndex) {
                    lastPageIndex = pager.currentItem
                    val pageView = pager.findViewWithTag<View>(VIEW_PAGER_TAG + pager.currentItem.toString())
                    scrollingChildRef =
                        WeakReference<View?>(pageView?.let { findScrollingChild(it) })
                }
            }
            val scrolling = scrollingChildRef?.get()?.canScrollVertically(-1) == true
            if (!scrolling) {
                return true
            }
        }
        // All other events, including every non-move event, go to the standard behavior so its own
        // drag tracking still sees the down and up events.
        return super.onInterceptTouchEvent(parent, child, event)
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: V,
        layoutDirection: Int
    ): Boolean {
        if (!pagerResolved) {
            pagerResolved = true
            val viewPager: ViewPager? = findViewPager(child)
            viewPagerRef = WeakReference<ViewPager?>(viewPager)

            // At this point, this might not be a ViewPager
            if (viewPagerRef == null || viewPagerRef?.get() == null) {
                BuzzLog.d(TAG, "ViewPager is not found.")
            }
        }
        // The page lookup is skipped when the page is unchanged and the stored scrolling child is
        // still referenced, so repeated layouts don't search the tree again.
        viewPagerRef?.get()?.let { pager ->
            if (pager.currentItem == lastPageIndex && scrollingChildRef?.get() != null) {
                return super.onLayoutChild(parent, child, layoutDirection)
            }
            lastPageIndex = pager.currentItem
            val view = pager.findViewWithTag<View>(VIEW_PAGER_TAG + pager.currentItem.toString())

            if (view == null) {
                BuzzLog.d(TAG, "No view found with the VIEW_PAGER_TAG.")
            }

            // A missing tagged view or scrolling child still stores a reference to null. The next
            // layout pass therefore searches again, even for the same page.
            scrollingChildRef =
                WeakReference<View?>(view?.let { findScrollingChild(it) })
        }
        return super.onLayoutChild(parent, child, layoutDirection)
    }
}
