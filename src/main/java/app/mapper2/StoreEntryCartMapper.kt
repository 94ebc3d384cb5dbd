/*
 * Builds a store entry row for a cart section: the Long key becomes entryId, viewId and viewType
 * are copied, and the rest stay at defaults.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.StoreEntryCartResponse
import show.grip.data.database.entities.StoreEntryEntity

class StoreEntryCartMapper : BiConverter<Long, StoreEntryCartResponse, StoreEntryEntity> {
  override fun convert(
      first: Long,
      second: StoreEntryCartResponse
  ) = StoreEntryEntity(entryId = first, viewId = second.viewId, viewType = second.viewType)
}
