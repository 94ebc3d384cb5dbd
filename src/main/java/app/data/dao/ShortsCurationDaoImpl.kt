package app.data.dao

import androidx.room.l_2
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
        ShortsCurationEntryAdapter(database, 0)
    }

    /**
     * The insert adapter is paired with an update adapter, so c can fall back to an update when
     * the insert alone does not apply.
     */
    private val insertAdapter: l_2<ShortsCurationEntryEntity> = run {
        val insertionAdapter = KeywordProductTagShortsInsertAdapter(database)
        val updateAdapter = ShortsCurationEntryUpdateAdapter(database)
        l_2(insertionAdapter, updateAdapter)
    }

    override fun accept(entry: ShortsCurationEntryEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.c(entry)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
