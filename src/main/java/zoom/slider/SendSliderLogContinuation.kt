/*
 * Must be called from a coroutine: it suspends for the view model's default delay and then sends a
 * single click log built from the current camera state.
 */
package zoom.slider

import analytics.AnalyticsEvent
import analytics.LogEvent
import co.dalleno.feature.zoom.slide.ZoomSlideViewModel
import kotlinx.coroutines.delay

// Waits, then logs the live id, camera facing and zoom level of the zoom slider.
class SendSliderLogContinuation(private val model :ZoomSlideViewModel) {

    suspend fun sendSliderLog() {
        // The camera values are read only after this delay, so they reflect the state at that
        // later moment. If the coroutine is cancelled during the delay, nothing is logged.
        delay(ZoomSlideViewModel.DEFAULT_DELAY)
        model.apply{
            val liveId=camera.getLiveId()
            val facing =
                when (camera.isFrontAndBackFacing()){
                    true -> "camera.switch.front"
                    else -> "camera.switch.back"
            }
            val zoom = camera.getZoom()
            val event = AnalyticsEvent(
                facing = facing,
                liveId = liveId,
                type = 3,
                zoom = zoom
            )
            gripLogger.logClick(LogEvent(
                page = "broadcast",
                section = "bottom",
                item = "content_zoom_slider",
                eventLog = event
            ))
        }
    }
}
