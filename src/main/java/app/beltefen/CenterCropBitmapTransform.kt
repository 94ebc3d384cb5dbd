/*
 * Crops a square from a bitmap, starting at a top offset from the observer's cropHeight, and
 * serves as a Bitmap-to-Bitmap function.
 */
package app.beltefen

import android.graphics.Bitmap
import android.graphics.Rect
import app.common2.requireValue
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen.CaptureBelteFenImageObserver

class CenterCropBitmapTransform(
  private val owner: CaptureBelteFenImageObserver,
  private val aspectRatio: Float,
  private val targetRatio: Float,
  private val cropScale: Float
) : (Bitmap) -> Bitmap {

  /**
   * cropHeight 위치부터 비트맵을 정사각형으로 잘라낸다.
   */
  override fun invoke(bitmap: Bitmap): Bitmap {
    bitmap.run {
      // Example: cropHeight 200 and aspectRatio 1000 give topRatio 0.2, so on a 1500-pixel-tall
      // bitmap top is 300.
      val topRatio = (owner.cropHeight.requireValue()).toFloat() / aspectRatio
      val top = (height * topRatio).toInt()
      val sourceRatio = height.toFloat() / width
      // sourceRatio is height over width, so a 1000×1500 bitmap gives 1.5.
      val rect = if (targetRatio > sourceRatio) {
        /**
         * 대상 비율이 원본보다 크면 높이를 기준으로 한 변의 길이를 구해 가로 가운데를 자른다.
         */
        val heightRatio = (height * cropScale / aspectRatio).toInt()
        // Centres the square horizontally: width 1000 and side 800 give left 100.
        val left = ((width - heightRatio) / 2f).toInt()
        Rect(
          left,
          top,
          left + heightRatio,
          top + heightRatio
        )
      } else {
        /**
         * 그렇지 않으면 너비만큼의 정사각형을 자른다.
         */
        Rect(
          0,
          top,
          width,
          (top + width)
        )
      }
      // The rectangle must lie inside the bitmap, or createBitmap throws.
      return Bitmap.createBitmap(this, rect.left, rect.top, rect.width(), rect.height())
    }
  }
}
