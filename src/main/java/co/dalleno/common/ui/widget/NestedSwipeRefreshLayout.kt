/*
 * Lets swipe-to-refresh layouts nest so that only the outermost one reacts to a pull, while its
 * refresh reaches every layout inside it. On attach, a layout registers in the nearest ancestor of
 * the same type and disables itself. A pull on the root fires the listener set in init, which
 * walks stopRefreshingAll down the tree. The touch-down point, kept by onInterceptTouchEvent,
 * limits canChildScrollUp to views under the finger.
 */
package co.dalleno.common.ui.widget

import app.common2.findAncestorView
import app.common2.findDescendantView
import app.common2.findDescendantViewAt
import app.common2.verticalOffset

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

class NestedSwipeRefreshLayout(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {
  /**
   * Caller's listener, kept here because the base listener slot holds the one set in init.
   */
  private var refreshListener: SwipeRefreshLayout.OnRefreshListener? = null

  private var parentLayout: NestedSwipeRefreshLayout? = null
  private val touchSlop: Int
  /**
   * Insertion order decides the order stopRefreshingAll visits the children.
   */
  private val childLayouts: MutableSet<NestedSwipeRefreshLayout> = LinkedHashSet()

  /**
   * -1 means no gesture is in progress, so canChildScrollUp skips its position-based checks.
   */
  private var downX = -1f
  private var downY = -1f

  init {
    touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    downX = -1f
    downY = -1f

    super.setOnRefreshListener {
      stopRefreshingAll()
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    val parentLayout = findAncestorView<NestedSwipeRefreshLayout> { it is NestedSwipeRefreshLayout }
    if (parentLayout != null) {
      parentLayout.childLayouts.add(this)
      this.parentLayout = parentLayout
      // Reassigning reruns the overridden setEnabled, which now sees the parent and disables this
      // layout.
      isEnabled = isEnabled
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    parentLayout?.childLayouts?.remove(this)
    parentLayout = null
    isEnabled = isEnabled
  }

  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        downX = event.x
        downY = event.y
      }
      MotionEvent.ACTION_UP -> {
        downX = -1f
        downY = -1f
      }
      MotionEvent.ACTION_CANCEL -> {
        downX = -1f
        downY = -1f
      }
      MotionEvent.ACTION_MOVE -> {
        // Sideways motion beyond the slop is never intercepted, leaving horizontal swipes to
        // children; with slop 24, down at x=100 and a move to x=130 gives 30 > 24.
        if (abs(event.x - downX) > touchSlop) {
          return false
        }
      }
    }
    return super.onInterceptTouchEvent(event)
  }

  override fun canChildScrollUp(): Boolean {
    // Prevent swipe refresh from triggering if a child RecyclerView or NestedScrollView is scrolled,
    // or if an AppBarLayout is collapsed.
    if (downX != -1f && downY != -1f) {
      val recyclerView = findDescendantViewAt<RecyclerView>(downX, downY) {
        it is RecyclerView
      }
      if (recyclerView != null) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
          if (layoutManager.itemCount != 0) {
            if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
              // A vertical list blocks the pull unless item 0 is fully visible; a first fully
              // visible position of 3 returns true.
              if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                return true
              }
            } else if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
              // A horizontal list blocks only while it is moving.
              if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                return true
              }
            }
          }
        }
      }
      val nestedScrollView =
        findDescendantViewAt<NestedScrollView>(downX, downY) { it is NestedScrollView }
      if (nestedScrollView != null && nestedScrollView.canScrollVertically(-1)) {
        return true
      }
    }
    val appBarLayout = findDescendantView<AppBarLayout> { it is AppBarLayout }
    // A negative offset means the app bar is at least partly collapsed, which blocks the pull
    // wherever the touch began.
    if (appBarLayout != null && appBarLayout.verticalOffset < 0) {
      return true
    }
    return super.canChildScrollUp()
  }

  private val delegatedToAncestor: Boolean
    get() = parentLayout != null

  override fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener?) {
    refreshListener = listener
  }

  override fun setRefreshing(refreshing: Boolean) {
    if (!delegatedToAncestor) {
      super.setRefreshing(refreshing)
    }
  }

  /**
   * Runs this layout's listener first, then recurses depth-first into each child.
   */
  fun stopRefreshingAll() {
    refreshListener?.onRefresh()
    for (childLayout in childLayouts) {
      childLayout.stopRefreshingAll()
    }
  }

  override fun setEnabled(enabled: Boolean) {
    // A layout with a parent stays disabled whatever is passed.
    super.setEnabled(enabled && !delegatedToAncestor)
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
