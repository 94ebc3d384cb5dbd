package capture

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap

/** Draws a laid-out view into a new bitmap (the story row's image for the share and more menus). */
class ViewCapturer {
    fun capture(view: View): Bitmap = view.drawToBitmap()
}
