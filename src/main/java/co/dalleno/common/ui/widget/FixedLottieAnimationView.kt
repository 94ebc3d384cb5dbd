/*
 * A LottieAnimationView that cancels a running animation when it is detached from the window,
 * unless the stopOnDetach attribute turns this off, and passes aggregated visibility changes on to
 * onVisibilityChanged.
 */
package co.dalleno.common.ui.widget

import show.grip.R
import app.resources2.ResourceIds2
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class FixedLottieAnimationView(
    context: Context,
    attrs: AttributeSet?,
) : LottieAnimationView(context, attrs, 0) {

    /**
     * Read from XML with a default of true; it is a var, so code can also change it before the
     * view detaches.
     */
    var stopOnDetach: Boolean

    init {
        val attributes = context.obtainStyledAttributes(attrs, ResourceIds2.buttonAttrs)
        stopOnDetach = attributes.getBoolean(
            R.styleable.buttonAttrs_stopOnDetach,
            true,
        )
        attributes.recycle()
    }

    override fun onDetachedFromWindow() {
        // The animation is only cancelled here when stopOnDetach is true.
        if (stopOnDetach && isAnimating) {
            cancelAnimation()
        }
        super.onDetachedFromWindow()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        onVisibilityChanged(this, visibility)
    }
}
