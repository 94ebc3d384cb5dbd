package app.streamer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the integer values of [RtmpStreamerV2.audioChannel] and forwards
 * each one to the [RtmpStreamerV2.onFpsChanged] listener, if one is set.
 */
internal object ConnectionCountCollector {

    /**
     * Suspends for as long as audioChannel emits; run it in a separate coroutine so callers are
     * not blocked.
     */
    suspend fun CoroutineScope.observe(streamer: RtmpStreamerV2) {
        // collectLatest cancels an unfinished onFpsChanged call on each new count; values arriving
        // without a listener are dropped.
        streamer.audioChannel.collectLatest { count ->
            streamer.onFpsChanged?.invoke(count)
        }
    }
}
