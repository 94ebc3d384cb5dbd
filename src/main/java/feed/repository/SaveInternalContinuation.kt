/*
 * Stores one page of a remote feed list locally under pageNumber. invoke clears the page's entries
 * when offset is zero, then inserts one Entry row per response item and saves that item against
 * the new row id. Finally it records the page's cursor and more flag so a later load can continue
 * from there.
 */
package feed.repository

import co.dalleno.feed.data.source.local.model.entity.Entry
import co.dalleno.feed.data.source.local.model.entity.MoreListEntity
import co.dalleno.feed.data.source.remote.model.FeedListResponse
import co.dalleno.feed.data.source.remote.model.FeedResponse
import feed.store.save

internal class SaveInternalContinuation(
    private val offset: Long,
    private val savedRepository: FeedRepositoryImpl,
    private val pageNumber: Long,
    private val listResponse: FeedListResponse,
) {
    suspend operator fun invoke() {
        // Saving from the start replaces the previously stored entries.
        if (offset == 0L) {
            // Any nonzero offset skips this, so new rows are added after those already stored for
            // the page.
            savedRepository.entryDao.clearEntry(pageNumber)
        }
        listResponse.list
            .forEach { entryResponse: FeedResponse ->
                val entityId: Long = savedRepository.entryDao.insertEntry(
                    Entry(entryListId = pageNumber),
                )
                savedRepository.feedEntryDataStore.save(
                    response = entryResponse,
                    entityId = entityId,
                )
            }
        // This runs even when the list is empty, so the cursor and more flag still update.
        savedRepository.moreListDao.upsert(
            MoreListEntity(
                entryListId = pageNumber,
                cursor = listResponse.cursor,
                more = listResponse.more,
            ),
        )
    }
}
