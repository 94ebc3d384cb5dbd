/*
 * Builds a store entry row for a history section from a Long key, stored as entryId, plus viewId,
 * viewType and title.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.StoreEntryHistoryResponse
import show.grip.data.database.entities.StoreEntryEntity

class StoreEntryHistoryMapper : BiConverter<Long, StoreEntryHistoryResponse, StoreEntryEntity> {
  override fun convert(
      first: Long,
      second: StoreEntryHistoryResponse
  ) = StoreEntryEntity(
      entryId = first,
      viewId = second.viewId,
      viewType = second.viewType,
      title = second.title
  )
}
