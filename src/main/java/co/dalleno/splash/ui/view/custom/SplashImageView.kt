/*
 * A view that loads one remote splash image with Glide into its own inflated binding. The load's
 * listener is built from that binding, the registered AnimationEndListener and the splash's slide
 * flag. Call setAnimationListener before setImage, because the listener is read when the request
 * is built.
 */
package co.dalleno.splash.ui.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import animation.AnimationEndListener
import animation.GlideFadeAnimationListener
import com.bumptech.glide.Glide
import databinding.ViewSplashImageBinding
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds
import splash.SplashDomain

class SplashImageView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private var animationListener: AnimationEndListener? = null

    /**
     * The layout is inflated on first access, which happens in setImage; onMeasure does not touch
     * the binding.
     */
    private val binding by lazy { ViewSplashImageBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * Set by the first setImage call, so every later call returns at once, even with a different
     * splash.
     */
    private val imageSet = AtomicBoolean(false)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val originalWidth = MeasureSpec.getSize(widthMeasureSpec)
        // extra width read from an integer resource
        val newWidth = originalWidth + resources.getInteger(2131427352)
        // The parent's mode is dropped: an AT_MOST or UNSPECIFIED width becomes an exact one,
        // equal to the given size plus the resource value.
        val newWidthSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY)
        super.onMeasure(newWidthSpec, heightMeasureSpec)
    }

    fun setAnimationListener(listener: AnimationEndListener) {
        animationListener = listener
    }

    fun setImage(splash: SplashDomain) {
        if (imageSet.getAndSet(true)) return

        if (!splash.isSlideAnimationRequired) {
            // start offset read from an integer resource
            binding.imageView.translationX = resources.getInteger(2131427332).toFloat()
        }

        Glide
            .with(this)
            .load(splash.imageUrl)
            .timeout(sampleDelay.inWholeMilliseconds.toInt())
            .addListener(
                GlideFadeAnimationListener(
                    binding,
                    animationListener,
                    splash.isSlideAnimationRequired
                )
            )
            .into(binding.imageView)
    }

    companion object {
        val sampleDelay = 5.seconds
    }
}
