/*
 * NestedScrollView that scrolls further than the platform computes when it brings a child
 * rectangle, such as a focused child, into view.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import app.common2.DensityUtils

class ChildFocusAdjustScrollView: NestedScrollView {
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0)

    override fun computeScrollDeltaToGetChildRectOnScreen(rectangle: Rect): Int {
        val calcDeltaScrollY = super.computeScrollDeltaToGetChildRectOnScreen(rectangle)
        // Only downward deltas gain the extra DensityUtils.dpToPx(75); a base delta of 120 becomes
        // 120 plus that amount, while 0 or -40 come back unchanged.
        return if (calcDeltaScrollY > 0) {
            //adjust scroll for actual target
            calcDeltaScrollY + DensityUtils.dpToPx(75)
        } else {
            calcDeltaScrollY
        }
    }
}
