/*
 * Acts as a nested scrolling parent for its own children, as any CoordinatorLayout, and also as a
 * nested scrolling child of its ancestors through a helper, relaying each event outward. Before a
 * scroll the ancestor takes its share first and the behaviors get the rest; after a scroll the
 * behaviors go first and the ancestor gets what is left. Starts, stops and flings are sent to
 * both, and a result is true if either side handles it.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper

class NestedCoordinatorLayout(context: Context, attrs: AttributeSet?) : CoordinatorLayout(context, attrs, 0),
    NestedScrollingChild3 {

    /**
     * Enabled at creation so events are forwarded to an ancestor without a separate setup call.
     */
    private val nestedScrollHelper = NestedScrollingChildHelper(this).apply {
        setNestedScrollingEnabled(true)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean) =
        nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float) =
        nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)

    override fun onStopNestedScroll(child: View, type: Int) {
        super.onStopNestedScroll(child, type)
        // Ends the outward scroll of the same type after the behaviors have stopped, keeping both
        // sides in step.
        stopNestedScroll(type)
    }

    override fun isNestedScrollingEnabled() = nestedScrollHelper.isNestedScrollingEnabled

    /**
     * Example, with consumed starting at zero: dy is 30, the ancestor takes 10, the behaviors are
     * offered 20 and take 15, and consumed[1] ends at 25.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val parentConsumed = IntArray(2)
        nestedScrollHelper.dispatchNestedPreScroll(dx, dy, parentConsumed, null, type)
        consumed[0] += parentConsumed[0]
        consumed[1] += parentConsumed[1]
        // The array is reused for the behaviors' pass and cleared so the ancestor's share is not
        // counted twice.
        parentConsumed[0] = 0
        parentConsumed[1] = 0
        super.onNestedPreScroll(target, dx - consumed[0], dy - consumed[1], parentConsumed, type)
        consumed[0] += parentConsumed[0]
        consumed[1] += parentConsumed[1]
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // The target's window position is recorded before the behaviors run so its movement during
        // their pass can be measured.
        val targetLocation = IntArray(2)
        target.getLocationInWindow(targetLocation)
        val startX = targetLocation[0]
        val startY = targetLocation[1]
        val parentConsumed = IntArray(2)
        super.onNestedScroll(
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            parentConsumed
        )
        consumed[0] += parentConsumed[0]
        consumed[1] += parentConsumed[1]
        target.getLocationInWindow(targetLocation)
        targetLocation[0] -= startX
        targetLocation[1] -= startY
        parentConsumed[0] = 0
        parentConsumed[1] = 0
        // Movement of the target is added to the unconsumed distance: dyUnconsumed 20 with the
        // target moved up 5px gives 15 for the ancestor.
        val dxRemaining = dxUnconsumed + targetLocation[0]
        val dyRemaining = dyUnconsumed + targetLocation[1]
        nestedScrollHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed,
            dxRemaining, dyRemaining,
            null, type, parentConsumed
        )
        consumed[0] += parentConsumed[0]
        consumed[1] += parentConsumed[1]
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // A new touch scroll ends any non-touch (fling) scroll still running here and in the child
        if (type == 0) {
            stopNestedScroll(1)
            (child as? NestedScrollingChild3)?.stopNestedScroll(1)
        }
        val handled = super.onStartNestedScroll(child, target, axes, type)
        // The helper call sits first so the outward scroll starts even when a behavior already
        // accepted; either acceptance makes this true.
        return nestedScrollHelper.startNestedScroll(axes, type) || handled
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        // Behaviors see the fling first, then the ancestor; the fling counts as handled if either
        // side handles it.
        val handled = super.onNestedFling(target, velocityX, velocityY, consumed)
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed) || handled
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val handled = super.onNestedPreFling(target, velocityX, velocityY)
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY) || handled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled)
    }

    /**
     * The methods from here on are the child side and delegate straight to the helper.
     */
    override fun stopNestedScroll(type: Int) {
        nestedScrollHelper.stopNestedScroll(type)
    }

    override fun startNestedScroll(axes: Int, type: Int) = nestedScrollHelper.startNestedScroll(axes, type)

    override fun hasNestedScrollingParent(type: Int) = nestedScrollHelper.hasNestedScrollingParent(type)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        offsetInWindow: IntArray?, type: Int, consumed: IntArray
    ) = nestedScrollHelper.dispatchNestedScroll(
        dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed
    )

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        offsetInWindow: IntArray?, type: Int
    ) = nestedScrollHelper.dispatchNestedScroll(
        dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type
    )

    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int
    ) = nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

}
