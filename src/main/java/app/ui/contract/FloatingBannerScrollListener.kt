/*
 * Slides a floating banner out of view while the list scrolls down, and back in while it scrolls
 * up. The last direction is kept in a shared ObjectRef, so each change of direction starts one
 * 200ms animation and further scrolling the same way starts none. Nothing moves while the banner's
 * close button is visible.
 */
package app.ui.contract

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListScreenBinding3
import kotlin.jvm.internal.Ref
import kotlin.math.abs

internal class FloatingBannerScrollListener(
    private val binding: ListScreenBinding3,
    private val direction: Ref.ObjectRef<ScrollDirection>
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val scrollDy = abs(dy)
        // Steps of 10 pixels or less are ignored, so a dy of 8 leaves both the banner and the
        // stored direction as they were.
        if ((binding.floatingBannerCloseButton).visibility == View.VISIBLE || scrollDy <= 10) {
            return
        }
        if (dy > 0 && direction.element != ScrollDirection.DOWN) {
            // 아래 스크롤
            binding.floatingBannerView.let { target ->
                val h = target.measuredHeight.toFloat()
                ObjectAnimator.ofPropertyValuesHolder(
                    target,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, h)
                ).apply {
                    duration = 200L
                    interpolator = LinearInterpolator()
                    start()
                }
            }
            // Storing the new direction stops later downward events from starting a duplicate
            // slide.
            direction.element = ScrollDirection.DOWN
        } else if (dy < 0 && direction.element != ScrollDirection.UP) {
            // 위 스크롤
            binding.floatingBannerView.let { target ->
                val h = target.measuredHeight.toFloat()
                ObjectAnimator.ofPropertyValuesHolder(
                    target,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, h, 0f)
                ).apply {
                    duration = 200L
                    interpolator = LinearInterpolator()
                    start()
                }
            }
            direction.element = ScrollDirection.UP
        }
    }
}
