package diamond

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import co.dalleno.chat.ui.R

/**
 * The diamond layer under the lottie animation of a purchase-badge message. DiamondBoundsUpdateListener
 * scales [drawable] in during the first [zoomInThreshold] of the animation and out during the last
 * [zoomOutThreshold]; this layer keeps the diamond's intrinsic size.
 */
class DiamondDrawableHelper(context: Context) : Drawable() {
    val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.chat_diamond)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    val zoomInThreshold = 0.2f

    val zoomOutThreshold = 0.2f

    override fun draw(canvas: Canvas) {
        drawable?.draw(canvas)
    }

    override fun getIntrinsicWidth(): Int = drawable?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = drawable?.intrinsicHeight ?: -1

    override fun setAlpha(alpha: Int) {
        drawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
