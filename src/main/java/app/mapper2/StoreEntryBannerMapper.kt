/*
 * Builds a store entry row for a banner section from a Long key, stored as entryId, plus the
 * response's viewId and viewType; other entity fields keep their defaults.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.StoreEntryBannerResponse
import show.grip.data.database.entities.StoreEntryEntity

class StoreEntryBannerMapper : BiConverter<Long, StoreEntryBannerResponse, StoreEntryEntity> {
  override fun convert(
      first: Long,
      second: StoreEntryBannerResponse
  ) = StoreEntryEntity(
      entryId = first,
      viewId = second.viewId,
      viewType = second.viewType
  )
}
