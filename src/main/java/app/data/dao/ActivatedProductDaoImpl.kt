package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.f_2
import androidx.room.RoomSQLiteQuery
import flow.Flow6
import java.util.concurrent.Callable
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.ActivatedProductEntity

internal class ActivatedProductDaoImpl(database: InMemoryDatabase) : ActivatedProductDao {
    val database: RoomDatabase = database

    val insertAdapter: ActivatedProductInsertAdapter

    val deleteAdapter: ActivatedProductDeleteAdapter

    init {
        this.insertAdapter = ActivatedProductInsertAdapter(database, 1)
        this.deleteAdapter = ActivatedProductDeleteAdapter(database)
    }

    override suspend fun insertActivatedProduct(entity: ActivatedProductEntity) {
        // The work runs through f_2.c inside its own transaction. endTransaction sits in finally
        // so a thrown error ends the transaction without marking it successful.
        f_2.c(this.database, Callable<Unit> {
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
        // This blocking call must not run while a suspending transaction is open on the same
        // database.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            this.deleteAdapter.handle(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun observeActivatedProduct(liveId: String?): Flow6<ActivatedProductEntity?> {
        val sql = "SELECT * FROM ActivatedProductEntity WHERE storeFirstPurchaseOnly = 1 AND liveId = ?"
        val tempStatement: x_2 = androidx.room.RoomSQLiteQuery.acquire(sql, 1)
        // A null liveId binds SQL NULL, and "liveId = NULL" matches no row, so the flow then emits
        // null.
        if (liveId == null) {
            tempStatement.C0(1)
        } else {
            tempStatement.h0(1, liveId)
        }
        // Listing the table makes the flow query again whenever ActivatedProductEntity changes.
        return f_2.a<ActivatedProductEntity?>(database, false, arrayOf("ActivatedProductEntity"), ActivatedProductQuery(this, tempStatement))
    }
}
