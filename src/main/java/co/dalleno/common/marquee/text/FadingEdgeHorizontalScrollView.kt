/*
 * Turns on horizontal fading edges for this scroll view and keeps both the left and right fade at
 * full strength, whatever the scroll position.
 */
package co.dalleno.common.marquee.text

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class FadingEdgeHorizontalScrollView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs, 0) {

    override fun isHorizontalFadingEdgeEnabled(): Boolean {
        return true
    }

    override fun getRightFadingEdgeStrength(): Float {
        return 1.0f
    }

    override fun getLeftFadingEdgeStrength(): Float {
        return 1.0f
    }
}
