/*
 * Shrinks a bitmap to at most 1920 pixels wide, keeping its aspect ratio; narrower bitmaps are
 * returned as is.
 */
package app.bitmap

import android.content.Context
import android.graphics.Bitmap

internal class BitmapScaler(
    val requireContext: () -> Context
) {
    companion object{
        @JvmStatic
        fun Bitmap.limitWidth(): Bitmap {
            val maxWidth = 1920
            if (this.width < maxWidth) return this
            val widthRatio = maxWidth.toFloat() / this.width
            // Example: 3840x2160 gives ratio 0.5, so height 1080.
            val newHeight = (this.height * widthRatio).toInt()
            return Bitmap.createScaledBitmap(this, maxWidth, newHeight, false)
        }
    }
}
