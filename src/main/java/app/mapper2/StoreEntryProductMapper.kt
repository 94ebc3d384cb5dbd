/*
 * Builds a store entry row for a product section: the Long key becomes entryId, viewId and
 * viewType are copied, and the rest stay at defaults.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.StoreEntryProductResponse
import show.grip.data.database.entities.StoreEntryEntity

class StoreEntryProductMapper : BiConverter<Long, StoreEntryProductResponse, StoreEntryEntity> {
  override fun convert(
      first: Long,
      second: StoreEntryProductResponse
  ) = StoreEntryEntity(entryId = first, viewId = second.viewId, viewType = second.viewType)
}
