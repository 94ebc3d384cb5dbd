/*
 * With kind 0, true only for CAMERA mode while visible; otherwise sets the view's background to
 * the given color and returns Unit.
 */
package app.beltefen

import android.view.View
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen.CaptureMode

class ModeVisibilityFunction(private val kind: Int) : (Any?, Any?) -> Any {
  override fun invoke(t1: Any?, t2: Any?): Any = when (kind) {
    0 -> {
      val mode = t1 as CaptureMode
      val isVisible = t2 as Boolean
      mode == CaptureMode.CAMERA && isVisible
    }
    else -> (t1 as View).setBackgroundColor(t2 as Int)
  }
}
