/*
 * Turns a state flow of live content entries into a flow of key lists. Each set the upstream holds
 * becomes one list, in the set's iteration order, of the id, type and cover URL of each entry, and
 * that list is emitted to the collector.
 */
package app.profile.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import profile.live2.LiveContentKeyData
import profile.live2.ProfileLiveItem

class ContentKeyListFlow(
    private val upstream: StateFlow<Set<ProfileLiveItem.Content>>
) : Flow<List<LiveContentKeyData>> {
    override suspend fun collect(collector: FlowCollector<List<LiveContentKeyData>>) {
        // A StateFlow never completes, so this collect only ends when the collecting coroutine is
        // cancelled, and it first emits a list for the current set.
        upstream.collect { set ->
            collector.emit(
                set.map { entry ->
                    LiveContentKeyData(
                        contentId = entry.content.contentId,
                        contentType = entry.content.contentType,
                        coverUrl = entry.content.coverUrl
                    )
                }
            )
        }
    }
}
