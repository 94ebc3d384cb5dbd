package app.shorts.db

import androidx.room.util.performSuspending
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import co.dalleno.shorts.data.source.local.model.ShortsProductEntity

/**
 * Room DAO of ShortsProductEntity on ShortsDatabase (what Room's processor would generate).
 */
class ShortsProductDao2(
  private val database: ShortsDatabase,
) : ShortsProductDao {
  /** An insert that collides on the key updates the stored row instead. */
  override suspend fun insertProduct(product: ShortsProductEntity) = performSuspending(database, false, true) {
    ShortsRows.productUpsert.upsert(it, product)
  }
}
