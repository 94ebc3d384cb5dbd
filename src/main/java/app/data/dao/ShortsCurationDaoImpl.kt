package app.data.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.ShortsCurationEntryEntity

class ShortsCurationDaoImpl(
    private val database: InMemoryDatabase,
) : ShortsCurationEntryCallback {

    /**
     * The constructor runs for its side effects only, because the result is discarded.
     */
    init {
        // The instance is not retained
        ShortsInsertAdapter(database, 0)
    }

    /**
     * The insert adapter is paired with an update adapter, so upsert can fall back to an update when
     * the insert alone does not apply.
     */
    private val insertAdapter: EntityUpsertionAdapter<ShortsCurationEntryEntity> = run {
        val insertionAdapter = ShortsInsertAdapter(database, 0)
        val updateAdapter = ShortsCurationEntryUpdateAdapter(database)
        @Suppress("UNCHECKED_CAST")
        EntityUpsertionAdapter<ShortsCurationEntryEntity>(
            insertionAdapter as EntityInsertionAdapter<ShortsCurationEntryEntity>,
            updateAdapter as EntityDeletionOrUpdateAdapter<ShortsCurationEntryEntity>,
        )
    }

    override fun accept(entry: ShortsCurationEntryEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.upsert(entry)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
