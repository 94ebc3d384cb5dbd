package app.streamer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [RtmpStreamerV2.statusFlow] and forwards each value to the
 * [RtmpStreamerV2.onStatusChanged] listener, if one is set.
 */
internal object StreamStateCollector {

    /**
     * Suspends until the flow completes or the caller's scope is cancelled, so launch it in its
     * own coroutine.
     */
    suspend fun CoroutineScope.observe(streamer: RtmpStreamerV2) {
        // collectLatest cancels a still-running listener call when a newer status arrives; only
        // the latest value is guaranteed delivered.
        streamer.statusFlow.collectLatest { status ->
            streamer.onStatusChanged?.invoke(status)
        }
    }
}
