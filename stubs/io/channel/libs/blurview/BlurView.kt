// Stand-in for the blur view library the Channel Talk chat SDK bundles (io.channel.libs.blurview,
// no registry serves it): a plain frame that takes the blur settings and draws no blur.
package io.channel.libs.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), BlurViewFacade {
    fun setupWith(@Suppress("UNUSED_PARAMETER") rootView: ViewGroup): BlurViewFacade = this

    override fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurViewFacade = this

    override fun setBlurRadius(radius: Float): BlurViewFacade = this

    override fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade = this

    override fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean): BlurViewFacade = this
}

interface BlurViewFacade {
    fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurViewFacade
    fun setBlurRadius(radius: Float): BlurViewFacade
    fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade
    fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean): BlurViewFacade
}

interface BlurAlgorithm

/** The RenderScript blur of the library; this stand-in blurs nothing. */
class RenderScriptBlur(@Suppress("UNUSED_PARAMETER") context: Context) : BlurAlgorithm
