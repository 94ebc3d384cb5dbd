/*
 * A unit of work that writes one media entry row and then its optional shorts and content. It
 * reads its DAO and stores from the owning MediaEntryStore.
 */
package app.bridge2

import show.grip.data.api.responses.discover.carousel.MediaResponse
import show.grip.data.database.entities.MediaEntryEntity

class MediaEntryWriteTask(
    val owner: MediaEntryStore,
    val entryId: Long,
    val response: MediaResponse,
    val parentId: Long
) : () -> Unit? {
    /**
     * Returns Unit when content was present and saved, and null otherwise; whether shorts were
     * present does not change the result.
     */
    override fun invoke(): Unit? {
        val store = owner
        val mediaEntryDao = store.mediaEntryDao
        val mediaEntryEntity = MediaEntryEntity(
            entryId = entryId,
            couponInfo = response.couponInfo,
            mediaType = response.mediaType,
            mediaSubInfo = response.mediaSubInfo
        )
        mediaEntryDao.insertMediaEntry(mediaEntryEntity)
        val shorts = response.shorts
        if (shorts != null) {
            // Nested stores get parentId as the list id and entryId as the media id, so the
            // children are tied to the entry inserted above.
            store.shortsCurationDataStore.saveResponse(shorts, parentId, entryId)
        }
        val content = response.content
        return if (content != null) {
            store.contentEntryDataStore.saveResponse(content, parentId, entryId)
            Unit
        } else {
            null
        }
    }
}
