/*
 * Stores, watches and deletes cursor entities; reading and deleting both go by a nullable string
 * key.
 */
package app.profile.dao

import co.dalleno.profile.data.source.local.model.CursorEntity
import kotlinx.coroutines.flow.Flow

abstract class CursorEntityDao {
  abstract suspend fun insertCursor(entity: CursorEntity)

  abstract fun observeCursor(key: String?): Flow<CursorEntity?>

  abstract suspend fun deleteCursor(key: String?)
}
