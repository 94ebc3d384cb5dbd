/*
 * Declares data access for ContentEntity rows grouped by entryListId, with a default bulk delete.
 */
package app.data.local

import co.dalleno.recommended.content.data.source.local.database.model.ContentEntity
import co.dalleno.recommended.content.data.source.local.database.view.ContentEntryView
import kotlinx.coroutines.flow.Flow

interface ContentDao {
    /**
     * The read and the delete are two separate calls, so rows added in between survive, and an
     * empty tab passes no items to delete.
     */
    suspend fun deleteAllInTab(entryListId: Long) {
        val items = getAllInTab(entryListId)
        delete(*items.toTypedArray())
    }

    suspend fun delete(vararg contentItems: ContentEntity)

    suspend fun getAllInTab(entryListId: Long): List<ContentEntity>

    suspend fun insertAll(vararg items: ContentEntity)

    fun observeAllInTab(entryListId: Long): Flow<List<ContentEntryView>>
}
