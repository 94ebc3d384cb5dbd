/*
 * Shows a progress bar with its own drawable and a looping Lottie flame image that moves along the
 * track to mark the current fill. setMax and setProgress each store the value on the inner bar,
 * then recompute the flame's vertical position from the ratio of progress to max, so they can be
 * called in either order.
 */
package show.grip.presentation.shared.view.grouppurchase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import app.common2.dp
import app.ui.binding.ProgressBinding
import show.grip.R

class GroupPurchaseProgressBar(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_STYLE) {
    lateinit var viewBinding: ProgressBinding
        private set
    private val trackLength = 135.5f.dp

    init {
        viewBinding = ProgressBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.progressBar.progressDrawable =
            ContextCompat.getDrawable(this.context, R.drawable.group_purchase_progress_bar)

        val imageView = LottieDrawable()
        // Repeats the flame animation forever.
        imageView.repeatCount = LottieDrawable.INFINITE
        // The composition loads asynchronously, so the drawable is attached and started only when
        // the listener receives it.
        LottieCompositionFactory.fromAsset(this.context, "live_grouppurchase_fire.json")
            .addListener { composition ->
                imageView.setComposition(composition)
                viewBinding.imageView.setImageDrawable(imageView)
                imageView.playAnimation()
            }
    }

    /**
     * y = trackLength × (1 − progress/max) − 20. For example, 0 of 100 gives trackLength − 20, 50
     * of 100 gives half the track minus 20, and a full bar gives −20, so fuller bars put the flame
     * higher.
     */
    private fun updateIndicatorPosition() {
        viewBinding.imageView.y =
            trackLength * (
                    1.0f - viewBinding.progressBar.progress
                        .toFloat() / viewBinding.progressBar.max
                    ) - 20
    }

    fun setMax(max: Int) {
        viewBinding.progressBar.max = max
        updateIndicatorPosition()
    }

    fun setProgress(progress: Int) {
        viewBinding.progressBar.progress = progress
        updateIndicatorPosition()
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
