/*
 * Two-argument predicate that ignores its Unit input and is true only for CAPTURE mode.
 */
package app.beltefen

import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen.CaptureMode

class CaptureModePredicate : (Unit, CaptureMode) -> Boolean {
  override operator fun invoke(unit: Unit, mode: CaptureMode) = mode == CaptureMode.CAPTURE
}
