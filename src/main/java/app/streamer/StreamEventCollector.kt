package app.streamer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [RtmpStreamerV2.cameraStateFlow] and forwards each value to the
 * [RtmpStreamerV2.onCameraStateChanged] listener, if one is set.
 */
internal object StreamEventCollector {

    /**
     * Suspends until the flow completes or the caller's scope is cancelled, so launch it in its
     * own coroutine.
     */
    suspend fun CoroutineScope.observe(streamer: RtmpStreamerV2) {
        // A slow listener is cancelled by the next camera state, so rapid changes may skip
        // intermediate states.
        streamer.cameraStateFlow.collectLatest { state ->
            streamer.onCameraStateChanged?.invoke(state)
        }
    }
}
