/*
 * Writes one more-list response. If requested, it first deletes the list's stored entries, then
 * saves each item through the writer, and finally inserts a MoreListEntity carrying the response's
 * cursor, more flag, timestamp and total.
 */
package moreList

import show.grip.data.api.responses.MoreListResponse
import show.grip.data.database.entities.MoreListEntity

internal class MoreListSaveAction<Response: Any>(
    private val repository: MoreListWriter<Response>,
    private val listId: Long,
    private val response: MoreListResponse<out Response>,
    private val clearBeforeSave: Boolean
) : () -> Unit {

    override fun invoke() {
        response.run {
            // With clearing, the save replaces the list's entries; without it, the new items are
            // written alongside the existing ones.
            if (clearBeforeSave) {
                repository.entryDao.removeEntry(listId)
            }

            list.forEach {
                repository.saveEntry(listId, it)
            }

            repository.moreListResponseToMoreListEntity.let {
                MoreListEntity(
                    entryListId = listId,
                    cursor = cursor,
                    more = more,
                    timestamp = timestamp,
                    total = total
                )
            }
        }.let {
            // The metadata row is inserted only after every item has been saved.
            repository.moreListDao.insert(it)
        }
    }
}
