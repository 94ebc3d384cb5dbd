/*
 * Builds a store entry row for a new-products section: the Long key becomes entryId, and viewId,
 * viewType and title are copied.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.StoreEntryNewProductsResponse
import show.grip.data.database.entities.StoreEntryEntity

class StoreEntryNewProductsMapper :
    BiConverter<Long, StoreEntryNewProductsResponse, StoreEntryEntity> {
  override fun convert(
      first: Long,
      second: StoreEntryNewProductsResponse
  ) = StoreEntryEntity(
      entryId = first,
      viewId = second.viewId,
      viewType = second.viewType,
      title = second.title
  )
}
