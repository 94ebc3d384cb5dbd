/*
 * True only when the mode is CAPTURE and the capture view is also visible.
 */
package app.beltefen

import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen.CaptureMode

class CaptureModeVisiblePredicate : (CaptureMode, Boolean) -> Boolean {
  override operator fun invoke(captureMode: CaptureMode, captureVisible: Boolean) =
    captureMode == CaptureMode.CAPTURE && captureVisible
}
