/*
 * Builds a store entry row for a price-filtered products section from a Long key plus the
 * response's viewId, viewType and title; other fields keep defaults.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.StoreEntryPriceFilterProductsResponse
import show.grip.data.database.entities.StoreEntryEntity

class StoreEntryPriceFilterMapper :
    BiConverter<Long, StoreEntryPriceFilterProductsResponse, StoreEntryEntity> {
  override fun convert(
      first: Long,
      second: StoreEntryPriceFilterProductsResponse
  ) = StoreEntryEntity(
      entryId = first,
      viewId = second.viewId,
      viewType = second.viewType,
      title = second.title
  )
}
