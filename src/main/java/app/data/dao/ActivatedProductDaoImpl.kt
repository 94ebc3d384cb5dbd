/*
 * Stores, deletes and watches ActivatedProductEntity rows in the in-memory database. The suspend
 * insert and the blocking delete each run their own adapter inside a transaction. The observer
 * builds a one-argument SQL statement bound to liveId and hands it to CoroutinesRoom.createFlow.
 * That Flow re-runs the query whenever the ActivatedProductEntity table is reported as changed.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.ActivatedProductEntity

class ActivatedProductDaoImpl(database: InMemoryDatabase) : ActivatedProductDao {
    @JvmField val database: RoomDatabase = database

    val insertAdapter: ActivatedProductInsertAdapter

    val deleteAdapter: ActivatedProductDeleteAdapter

    init {
        // Both adapters are built once here and reused by every insert and delete call.
        this.insertAdapter = ActivatedProductInsertAdapter(database, 1)
        this.deleteAdapter = ActivatedProductDeleteAdapter(database)
    }

    override suspend fun insertActivatedProduct(entity: ActivatedProductEntity) {
        // The work runs through CoroutinesRoom.execute inside its own transaction. endTransaction sits in finally
        // so a thrown error ends the transaction without marking it successful.
        CoroutinesRoom.execute(this.database, true, Callable<Unit> {
            database.beginTransaction()
            return@Callable try {
                this.insertAdapter.insert(entity)
                database.setTransactionSuccessful()
                Unit
            }
             finally {
                database.endTransaction()
            }
        })
    }

    override fun deleteActivatedProduct(entity: ActivatedProductEntity) {
        // Room's assertion throws if this blocking method runs inside a transaction opened by a
        // suspending call, so it is kept off that path.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The delete adapter matches the entity's row and removes it; endTransaction in
            // finally closes the transaction even if handle throws.
            this.deleteAdapter.handle(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun observeActivatedProduct(liveId: String): Flow<ActivatedProductEntity?> {
        // Only rows with storeFirstPurchaseOnly = 1 and the given liveId match.
        val sql = "SELECT * FROM ActivatedProductEntity WHERE storeFirstPurchaseOnly = 1 AND liveId = ?"
        // The statement is created with one argument slot, which the single ? fills at 1-based
        // index 1.
        val tempStatement: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(sql, 1)
        if (liveId == null) {
            tempStatement.bindNull(1)
        } else {
            tempStatement.bindString(1, liveId)
        }
        // With inTransaction false and ActivatedProductEntity as the only watched table,
        // ActivatedProductQuery runs the bound statement on each emission; the element type is
        // nullable, so an emission can be null.
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow<ActivatedProductEntity?>(database, false, arrayOf("ActivatedProductEntity"), ActivatedProductQuery(this, tempStatement) as Callable<ActivatedProductEntity?>)
    }
}
