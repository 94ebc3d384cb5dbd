/*
 * Layout that wraps a single scrollable child inside a ViewPager2 and decides, for each drag,
 * whether the pager or the child gets it. It never intercepts touches itself. Instead it sets the
 * disallow-intercept flag on its parent, which passes the flag up to the pager. On ACTION_DOWN it
 * records the touch point and blocks the ancestors. On ACTION_MOVE it compares weighted distances
 * from that point against the touch slop. Once the slop is passed, the dominant axis and the
 * child's remaining scroll room choose the winner.
 */
package show.grip.presentation.shared

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common2.findAncestorView
import kotlin.math.abs

class NestedScrollManagerInViewPager2(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val slop: Int

    companion object {
        const val HORIZONTAL = 0
    }

    init {

        // Device-scaled distance in pixels that a finger must move before a drag is treated as a
        // scroll.
        slop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private fun getParentViewPager(): ViewPager2? {
        return findAncestorView<ViewPager2> { it is ViewPager2 }
    }

    /**
     * Set only on ACTION_DOWN, so each move measures the total distance from the first touch.
     */
    private var lastX = 0f
    private var lastY = 0f

    private fun canScrollInDirection(direction: Float, orientation: Int): Boolean {
        // A finger delta is opposite in sign to the scroll it causes. For example, a delta of
        // +12.5 (dragging right or down) checks direction -1, toward the start.
        val scrollDirection = -Math.signum(direction).toInt()
        return when (orientation) {
            HORIZONTAL -> child?.canScrollHorizontally(scrollDirection) == true
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(scrollDirection) == true
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Without a ViewPager2 ancestor there is nothing to arbitrate, so default handling
        // applies.
        val parentViewPager = getParentViewPager() ?: return super.onInterceptTouchEvent(e)
        val orientation = parentViewPager.orientation

        // If the child cannot scroll either way along the pager's axis, or there is no child, the
        // pager keeps its normal behaviour.
        if (!(
            canScrollInDirection(-1f, orientation) ||
                canScrollInDirection(1f, orientation)
            )
        ) {
            return super.onInterceptTouchEvent(e)
        }

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = e.x
                lastY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val diffX = e.x - lastX
                val diffY = e.y - lastY
                val isHorizontal = orientation == HORIZONTAL
                // Movement along the pager's own axis counts half against the touch slop.
                val weightXForSlop = if (isHorizontal) 0.5f else 1f
                val xV = abs(diffX) * weightXForSlop
                val weightYForSlop = if (isHorizontal) 1f else 0.5f
                val yV = abs(diffY) * weightYForSlop
                // Example with slop 8 in a horizontal pager: diffX 14 gives xV 7 and diffY 5 gives
                // yV 5. Both are below 8, so no decision is made yet.
                if (xV < slop && yV < slop) {
                    return super.onInterceptTouchEvent(e)
                }
                // This is true when the motion is mainly across the pager's axis, for example
                // vertical in a horizontal pager. Only in that case are the ancestors allowed to
                // intercept again.
                if (isHorizontal == yV > xV) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    when (child) {
                        is RecyclerView -> {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                        else -> {
                            // Example in a horizontal pager: diffX -30 checks
                            // canScrollHorizontally(1). The pager stays blocked only while the
                            // child can still move that way.
                            val scrollNestedViewPager =
                                canScrollInDirection(if (isHorizontal) diffX else diffY, orientation)
                            parent.requestDisallowInterceptTouchEvent(
                                scrollNestedViewPager
                            )
                        }
                    }
                }
            }
        }
        // Every branch returns the default result; the only effect of this method is the disallow
        // flag set on the parent.
        return super.onInterceptTouchEvent(e)
    }
}
