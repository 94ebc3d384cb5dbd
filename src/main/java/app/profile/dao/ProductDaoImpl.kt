/*
 * Implements the product DAO on Room with a single upsert of a ProductEntity. The upsert runs
 * through CoroutinesRoom.execute inside a transaction that commits only once
 * setTransactionSuccessful has run.
 */
package app.profile.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import co.dalleno.profile.data.source.local.database.ProfileDatabase
import co.dalleno.profile.data.source.local.model.ProductEntity
import java.util.concurrent.Callable

public class ProductDaoImpl(
  __db: ProfileDatabase,
) : ProductEntityDao() {
  public val __db: RoomDatabase = __db

  /**
   * The insert adapter is tried first; on a uniqueness conflict the row is updated through the
   * update adapter instead.
   */
  public val __insertionAdapterOfProductEntity: EntityUpsertionAdapter<ProductEntity> =
      EntityUpsertionAdapter<ProductEntity>(ProductEntityInsertAdapter(__db), ProductEntityUpdateAdapter(__db))

  public override suspend fun insertProduct(entity: ProductEntity): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    __db.beginTransaction()
    try {
      __insertionAdapterOfProductEntity.upsert(entity)
      __db.setTransactionSuccessful()
      Unit
    } finally {
      __db.endTransaction()
    }
  })
}
