/*
 * Inserts one EntryEntity and answers the Long the insert gives.
 */
package app.story.dao

import co.dalleno.story.data.source.local.database.model.EntryEntity

interface EntryDao {
    suspend fun insertEntry(entryEntity: EntryEntity): Long
}
