/*
 * Applies one tabs response for a single owner. It first publishes the selected tab sequence to
 * that owner's channel, then replaces the stored tabs.
 */
package app.recommended.content

import co.dalleno.recommended.content.data.source.remote.api.response.RecommendedContentTabsResponse
import kotlinx.coroutines.channels.Channel

internal class UpdateTabsToDbAction(
    private val repository: RecommendedContentRepositoryImpl,
    private val ownerId: Long,
    private val response: RecommendedContentTabsResponse
) {
    suspend operator fun invoke() {
        val selectedTabSeq = response.selectedTabSeq
        // One conflated channel per owner keeps only the latest selected tab
        repository.selectedTabCacheDao.channels
            .getOrPut(ownerId) { Channel(Channel.CONFLATED) }
            .trySend(selectedTabSeq)
        // The owner's entries are deleted before the response's tabs are inserted, so the new list
        // replaces the old one instead of being added to it.
        repository.entryDao.deleteEntryList(ownerId)
        repository.insertTabEntries(response.list, ownerId)
    }
}
