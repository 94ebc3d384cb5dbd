/*
 * Implements EntryDao on a Room database: insertEntry suspends the caller while
 * CoroutinesRoom.execute runs an EntryInsertTask, given this DAO and the entity, and returns the
 * Long that the task yields.
 */
package app.story.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import app.data.dao.MultiEntityInsertAdapter
import co.dalleno.story.data.source.local.database.StoryDatabase
import co.dalleno.story.data.source.local.database.model.EntryEntity

class EntryDaoImpl(
    database: StoryDatabase
) : EntryDao {

    @JvmField
    val database: RoomDatabase = database

    /**
     * Room's EntityUpsertionAdapter tries the insertion adapter first and, on a unique-constraint
     * conflict, updates the row through the second adapter instead.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val insertAdapter: EntityUpsertionAdapter<EntryEntity> = EntityUpsertionAdapter(
        MultiEntityInsertAdapter(database, 2) as EntityInsertionAdapter<EntryEntity>,
        EntryUpdateAdapter(database) as EntityDeletionOrUpdateAdapter<EntryEntity>
    )

    /**
     * The true flag asks Room to run the task inside a transaction.
     */
    override suspend fun insertEntry(entryEntity: EntryEntity): Long =
        CoroutinesRoom.execute(database, true, EntryInsertTask(this, entryEntity))
}
