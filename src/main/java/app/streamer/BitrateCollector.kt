package app.streamer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the integer values of [RtmpStreamerV2.controlChannel] and forwards
 * each one to the [RtmpStreamerV2.onZoomChanged] listener, if one is set.
 */
internal object BitrateCollector {

    /**
     * Suspends for as long as controlChannel emits; run it in a separate coroutine so callers are
     * not blocked.
     */
    suspend fun CoroutineScope.observe(streamer: RtmpStreamerV2) {
        // A newer value cancels an unfinished onZoomChanged call; a null listener drops the value
        // without error.
        streamer.controlChannel.collectLatest { zoom ->
            streamer.onZoomChanged?.invoke(zoom)
        }
    }
}
