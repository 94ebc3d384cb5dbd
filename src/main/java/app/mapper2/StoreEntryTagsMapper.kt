/*
 * Builds a store entry row for a tags section: the Long key becomes entryId, viewId and viewType
 * are copied, and the rest stay at defaults.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.StoreEntryTagsResponse
import show.grip.data.database.entities.StoreEntryEntity

class StoreEntryTagsMapper : BiConverter<Long, StoreEntryTagsResponse, StoreEntryEntity> {
  override fun convert(
      first: Long,
      second: StoreEntryTagsResponse
  ) = StoreEntryEntity(entryId = first, viewId = second.viewId, viewType = second.viewType)
}
