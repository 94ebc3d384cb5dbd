/*
 * Scroll view that puts every child added through addView into one vertical container, so it can
 * hold a header followed by a content view. When fillViewport is on, onMeasure stretches the
 * content to the viewport height and leaves the header above it to be scrolled away. The nested
 * pre-scroll handling collapses that header first: positive dy from a nested scrolling child
 * scrolls this view before the child gets the rest.
 */
package show.grip.presentation.shared.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

class HeaderedNestedScrollView : NestedScrollView {
    val contentContainer: LinearLayoutCompat

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!isFillViewport) {
            return
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return
        }
        // The container is attached in the constructor, so this holds after construction;
        // container index 0 is treated as the header and index 1 as the content.
        if (childCount > 0) {
            val container = contentContainer
            val p = container.layoutParams as FrameLayout.LayoutParams
            if (container.childCount > 1) {
                val firstChild = container.getChildAt(0)
                val secondChild = container.getChildAt(1)
                val secondChildLp = secondChild.layoutParams as LinearLayoutCompat.LayoutParams
                val usageHeight = secondChild.measuredHeight
                val remainingHeight = measuredHeight - paddingTop - paddingBottom - secondChildLp.topMargin - secondChildLp.bottomMargin
                // Example: measured height 1000 with no padding or margins, a 200 header and 600
                // content. The container is remeasured at exactly 1200 and the content at 1000, so
                // scrolling 200 px hides the header and the content fills the screen. Content that
                // is already as tall or taller keeps its own measure.
                if (usageHeight < remainingHeight) {
                    val remainingWidthSpec = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, p.width)
                    container.measure(remainingWidthSpec, MeasureSpec.makeMeasureSpec(firstChild.measuredHeight + remainingHeight, MeasureSpec.EXACTLY))
                    val secWidthSpec = getChildMeasureSpec(remainingWidthSpec, container.paddingLeft + container.paddingRight + secondChildLp.leftMargin + secondChildLp.rightMargin, secondChildLp.width)
                    secondChild.measure(secWidthSpec, MeasureSpec.makeMeasureSpec(remainingHeight, MeasureSpec.EXACTLY))
                }
            }
        }
    }
    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet, 0) {
        contentContainer = LinearLayoutCompat(context)
        contentContainer.orientation = LinearLayoutCompat.VERTICAL

        val defaultLayoutParams = generateDefaultLayoutParams()
        defaultLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // attachViewToParent goes around the addView overrides below, which would otherwise route
        // the container into itself.
        attachViewToParent(contentContainer, -1, defaultLayoutParams)
        // Passes any transition the scroll view got during the super constructor to the container
        // through the override, then clears it from the scroll view so that only the container's
        // children animate.
        layoutTransition = layoutTransition
        super.setLayoutTransition(null)
    }

    override fun setLayoutTransition(transition: LayoutTransition?) {
        // may be called from the super constructor before the container exists
        if (contentContainer == null) super.setLayoutTransition(transition)
        contentContainer?.layoutTransition = transition
    }

    override fun addView(child: View) {
        // Every addView overload shares this guard: at most two children, counted in the
        // container, and each child goes into the container rather than into this view.
        if (contentContainer.childCount > 1) {
            throw IllegalStateException("NestedScrollView can host two direct child")
        }
        contentContainer.addView(child)
    }

    override fun addView(child: View, index: Int) {
        if (contentContainer.childCount > 1) {
            throw IllegalStateException("NestedScrollView can host two direct child")
        }
        contentContainer.addView(child, index)
    }

    override fun addView(child: View, index: Int, layoutParams: ViewGroup.LayoutParams?) {
        if (contentContainer.childCount > 1) {
            throw IllegalStateException("NestedScrollView can host two direct child")
        }
        contentContainer.addView(child, index, layoutParams)
    }

    override fun addView(child: View, width: Int, height: Int) {
        if (contentContainer.childCount > 1) {
            throw IllegalStateException("NestedScrollView can host two direct child")
        }
        contentContainer.addView(child, width, height)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        if (contentContainer.childCount > 1) {
            throw IllegalStateException("NestedScrollView can host two direct child")
        }
        contentContainer.addView(child, params)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // The nested scrolling parent of this view gets the first share of dy. Any positive dy
        // still left then scrolls this view, and only the pixels actually scrolled, capped by the
        // scroll range, are added to consumed[1]. Example: dy 50, the parent takes 10 and 25 px
        // remain to scroll, so consumed[1] becomes 35 and the child keeps 15. Negative dy passes
        // through untouched.
        super.dispatchNestedPreScroll(dx, dy, consumed, null, type)
        val extraConsumedByScrollView:Int = dy - consumed[1]
        if (extraConsumedByScrollView > 0) {
            val currentScrollY = scrollY
            scrollBy(0, extraConsumedByScrollView)
            val actualConsumedByScrollView = scrollY - currentScrollY
            consumed[1] += actualConsumedByScrollView
        }
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // The untyped overload is treated as touch input; the check after it takes any dy that is
        // still positive once the typed pass is done.
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH)
        val remainingScroll = dy - consumed[1]
        if (remainingScroll > 0) {
            val currentScrollY = scrollY
            scrollBy(0, remainingScroll)
            val actualConsumedByScrollView = scrollY - currentScrollY
            consumed[1] += actualConsumedByScrollView
        }
    }
}
