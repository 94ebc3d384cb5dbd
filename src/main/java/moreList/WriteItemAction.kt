package moreList

import show.grip.data.database.entities.Entry

/**
 * Adds one entry row to the list and hands the response to the writer under the new entry id.
 */
internal class WriteItemAction<Response : Any>(
    private val repository: MoreListWriter<Response>,
    private val listId: Long,
    private val response: Response
) : () -> Unit {

    override fun invoke() {
        val entryId = repository.entryDao.insertEntry(Entry(listId))
        repository.saveResponse(response, listId, entryId)
    }
}
