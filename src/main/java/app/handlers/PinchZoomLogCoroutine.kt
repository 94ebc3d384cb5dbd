/*
 * Waits PINCH_ZOOM_LOG_DELAY, then sends a pinch-zoom log event tagged with the current camera
 * side and the rounded zoom ratio.
 */
package app.handlers

import analytics.AnalyticsEvent
import kotlin.math.round
import kotlinx.coroutines.delay
import show.grip.presentation.galnoto.GalnoToViewModel

class PinchZoomLogCoroutine constructor(
  private val viewModel: GalnoToViewModel,
  private val zoomRatio: Float
) {
  suspend fun run() {
    delay(GalnoToViewModel.PINCH_ZOOM_LOG_DELAY)
    val viewModel = viewModel
    val eventDetail = if (viewModel.cameraController.isFrontCamera()) "camera.switch.front" else "camera.switch.back"
    // Rounds to one decimal place: a ratio of 1.26 gives round(12.6) = 13, then 1.3.
    val ratio = round(zoomRatio * 10) / 10
    viewModel.sendLog(
        "bottom",
        "content_zoom_pinch",
        AnalyticsEvent(
            eventDetail = eventDetail,
            zoomRatio = ratio))
  }
}
