/*
 * Builds a store entry row for a reviewed-products section from a Long key, stored as entryId,
 * plus the response's viewId, viewType and title.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.StoreEntryReviewedProductsResponse
import show.grip.data.database.entities.StoreEntryEntity

class StoreEntryReviewedProductsMapper :
    BiConverter<Long, StoreEntryReviewedProductsResponse, StoreEntryEntity> {
  override fun convert(
      first: Long,
      second: StoreEntryReviewedProductsResponse
  ) = StoreEntryEntity(
      entryId = first,
      viewId = second.viewId,
      viewType = second.viewType,
      title = second.title
  )
}
