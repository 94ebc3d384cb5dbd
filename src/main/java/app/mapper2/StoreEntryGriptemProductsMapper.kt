/*
 * Builds a store entry row for a griptem products section from a Long key and the response's
 * viewId, viewType and scheme.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.StoreEntryGriptemProductsResponse
import show.grip.data.database.entities.StoreEntryEntity

class StoreEntryGriptemProductsMapper :
    BiConverter<Long, StoreEntryGriptemProductsResponse, StoreEntryEntity> {
  /**
   * Scheme is set here, unlike most store entry mappers, which leave it at its default.
   */
  override fun convert(
      first: Long,
      second: StoreEntryGriptemProductsResponse
  ) = StoreEntryEntity(
      entryId = first,
      viewId = second.viewId,
      viewType = second.viewType,
      scheme = second.scheme
  )
}
