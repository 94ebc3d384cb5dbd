/*
 * Turns each list emitted by the upstream flow into a list of content keys with covers and emits
 * it downstream. The flow is cold, so every collect call collects the upstream again through a new
 * LiveContentKeysCollector. That collector maps each element's id, type and cover URL, rebuilding
 * the type from its code.
 */
package profile.live3

import show.grip.domain.model.ContentType as ContentType2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import show.grip.domain.model.ContentKeyWithCover as LiveContentKey
import profile.live2.LiveContentKeyData

class LiveContentKeysFlow(
    private val upstream: Flow<List<LiveContentKeyData>>
) : Flow<List<LiveContentKey>> {

    override suspend fun collect(collector: FlowCollector<List<LiveContentKey>>) {
        upstream.collect(LiveContentKeysCollector(collector))
    }

    class LiveContentKeysCollector<T>(
        private val collector: FlowCollector<List<LiveContentKey>>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            @Suppress("UNCHECKED_CAST")
            val dataList = value as List<LiveContentKeyData>
            // An empty upstream list is emitted as an empty list rather than skipped.
            val mapped = dataList.map {
                LiveContentKey(
                    it.contentId,
                    ContentType2.fromCode(it.contentType.code),
                    it.coverUrl
                )
            }
            collector.emit(mapped)
        }
    }
}
