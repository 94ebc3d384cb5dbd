/*
 * Writes entry entities, each insert returning a Long, and watches or deletes them by nullable
 * key; watching yields product entry views.
 */
package app.profile.dao

import co.dalleno.profile.data.source.local.model.EntryEntity
import co.dalleno.profile.data.source.local.model.view.ProductEntryView
import kotlinx.coroutines.flow.Flow

abstract class EntryEntityDao {
  abstract suspend fun insertEntry(entity: EntryEntity): Long

  abstract fun observeEntry(key: String?): Flow<List<ProductEntryView>?>

  abstract suspend fun deleteEntry(key: String?)
}
