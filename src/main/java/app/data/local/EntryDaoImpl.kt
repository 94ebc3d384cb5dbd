/*
 * Writes EntryEntity rows in the in-memory recommended-content database through Room.
 * deleteEntryList runs a prepared update/delete statement bound to one entry id, and insertEntry
 * upserts one entry and returns the id from the adapter. Both run through CoroutinesRoom.execute
 * with the transaction flag and also open an explicit transaction, committing only when the write
 * returns normally.
 */
package app.data.local

import app.data.dao.ContentUpdateStatement
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import co.dalleno.recommended.content.data.source.local.database.RecommendedContentInMemoryDatabase
import co.dalleno.recommended.content.data.source.local.database.model.EntryEntity
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class EntryDaoImpl(database: RecommendedContentInMemoryDatabase) : EntryEntityDao {
    @JvmField
    val database: RoomDatabase = database
    val deleteStatement: ContentUpdateStatement = ContentUpdateStatement(database, 2)
    val insertAdapter: EntityUpsertionAdapter<EntryEntity> =
        EntityUpsertionAdapter(MultiEntityInsertAdapter(database, 0) as EntityInsertionAdapter<EntryEntity>, EntryEntityUpdateAdapter(database))

    override suspend fun deleteEntryList(entryId: Long) {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                // The statement is borrowed from deleteStatement and must be returned; release
                // sits in finally after endTransaction, so it comes back even when
                // executeUpdateDelete throws.
                val statement = deleteStatement.acquire()
                statement.bindLong(1, entryId)
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    return Unit
                } finally {
                    database.endTransaction()
                    deleteStatement.release(statement)
                }
            }
        })
    }

    override suspend fun insertEntry(entry: EntryEntity): Long {
        return CoroutinesRoom.execute(database, true, object : Callable<Long> {
            override fun call(): Long {
                database.beginTransaction()
                try {
                    // On a uniqueness conflict the adapter updates the existing row instead, and
                    // Room then reports -1 rather than a row id.
                    val id = insertAdapter.upsertAndReturnId(entry)
                    database.setTransactionSuccessful()
                    return id
                } finally {
                    database.endTransaction()
                }
            }
        })
    }
}
