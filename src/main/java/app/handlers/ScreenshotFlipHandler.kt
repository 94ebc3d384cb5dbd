/*
 * Publishes a captured screenshot with its timestamp to the screenshot shared view model,
 * mirroring it first when the Boolean argument is true.
 */
package app.handlers

import android.graphics.Bitmap
import android.graphics.Matrix
import show.grip.presentation.galnoto.GalnoToViewModel

class ScreenshotFlipHandler(val viewModel: GalnoToViewModel, val bitmap: Bitmap, val timestamp: Long) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        val rotate = p1 as Boolean
        val b2 = viewModel.screenshotSharedViewModel
        val b1 = bitmap
        val b3 = timestamp
        if (rotate) {
            // Mirror horizontally and release the original bitmap.
            val matrix = Matrix()
            matrix.setScale(-1.0f, 1.0f)
            val fBitmap = Bitmap.createBitmap(b1, 0, 0, b1.width, b1.height, matrix, false)
            // Recycling happens only after the copy exists; from here on only fBitmap may be used.
            b1.recycle()
            b2.publishScreenshot(b3, fBitmap)
        } else {
            b2.publishScreenshot(b3, b1)
        }
        return Unit
    }

}
