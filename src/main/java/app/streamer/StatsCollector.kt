package app.streamer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [RtmpStreamerV2.videoChannel] and forwards each value to the
 * [RtmpStreamerV2.onCameraStatus] listener, if one is set.
 */
internal object StatsCollector {

    /**
     * Suspends until videoChannel completes or the scope is cancelled, so start it in its own
     * coroutine.
     */
    suspend fun CoroutineScope.observe(streamer: RtmpStreamerV2) {
        // A newer status cancels an unfinished onCameraStatus call; values arriving while the
        // listener is null are lost.
        streamer.videoChannel.collectLatest { status ->
            streamer.onCameraStatus?.invoke(status)
        }
    }
}
