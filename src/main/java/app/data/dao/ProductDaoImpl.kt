/*
 * Writes ProductEntity rows in the in-memory Room database with blocking calls. insertProduct
 * passes the product to the shared insertion adapter inside a transaction. updateProduct binds
 * nine values into a statement acquired from the shared prepared statement, runs it in a
 * transaction, and then releases it. Room rejects both calls from inside a suspending transaction.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.ProductEntity

/**
 * Room DAO for ProductEntity rows: the insert goes through MultiTableInsertAdapter kind 0 (the
 * ProductEntity insert), the update rewrites one product by productId and returns the rows changed.
 */
class ProductDaoImpl(
    database: InMemoryDatabase,
) : ProductDao() {
    val database: RoomDatabase = database

    val insertionAdapterOfProductEntity: MultiTableInsertAdapter = MultiTableInsertAdapter(database, 0)

    /**
     * SharedSQLiteStatement compiles this query once and reuses it. Each acquire must be paired
     * with a release, or later callers get a freshly compiled statement instead of the cached one.
     */
    val preparedStmtOfUpdateProduct: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String =
            "UPDATE ProductEntity SET contentId = ?, name = ?, productImageUrl = ?, price = ?, reviewScore = ?, reviewCount = ?, productLive = ?, discountRate = ? WHERE productId = ?"
    }

    override fun updateProduct(
        productId: String,
        contentId: String?,
        name: String,
        imageUrl: String?,
        price: String,
        reviewScore: Float,
        reviewCount: Int,
        live: Boolean,
        discountRate: String?,
    ): Int {
        database.assertNotSuspendingTransaction()
        val _stmt = preparedStmtOfUpdateProduct.acquire()
        // Nullable arguments bind SQL NULL. The binds follow the placeholder order, so productId
        // comes last for the WHERE clause.
        if (contentId == null) _stmt.bindNull(1) else _stmt.bindString(1, contentId)
        _stmt.bindString(2, name)
        if (imageUrl == null) _stmt.bindNull(3) else _stmt.bindString(3, imageUrl)
        _stmt.bindString(4, price)
        // reviewScore is widened to a double for bindDouble, so 4.5f binds 4.5.
        _stmt.bindDouble(5, reviewScore.toDouble())
        _stmt.bindLong(6, reviewCount.toLong())
        _stmt.bindLong(7, if (live) 1L else 0L)
        if (discountRate == null) _stmt.bindNull(8) else _stmt.bindString(8, discountRate)
        _stmt.bindString(9, productId)
        database.beginTransaction()
        try {
            // This is the number of changed rows: 0 when no product has this productId, and 1 for
            // a single match.
            val _result: Int = _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
            // The release runs even when the update throws, so the shared statement goes back for
            // reuse.
            preparedStmtOfUpdateProduct.release(_stmt)
        }
    }

    override fun insertProduct(product: ProductEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapterOfProductEntity.insert(product)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
