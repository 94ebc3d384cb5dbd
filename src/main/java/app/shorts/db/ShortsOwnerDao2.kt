package app.shorts.db

import androidx.room.util.performSuspending
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import co.dalleno.shorts.data.source.local.model.ShortsOwnerEntity

/**
 * Room DAO of ShortsOwnerEntity on ShortsDatabase (what Room's processor would generate).
 */
class ShortsOwnerDao2(
  private val database: ShortsDatabase,
) : ShortsOwnerDao {
  /** An insert that collides on the key updates the stored row instead. */
  override suspend fun insertOwner(owner: ShortsOwnerEntity) = performSuspending(database, false, true) {
    ShortsRows.ownerUpsert.upsert(it, owner)
  }
}
