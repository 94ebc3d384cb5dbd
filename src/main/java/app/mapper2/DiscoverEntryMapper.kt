/*
 * Builds a discover entry row from a Long order key and a response, keeping only viewId and
 * viewType.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.DiscoverEntryWelriViaResponse
import show.grip.data.database.entities.DiscoverEntryEntity

class DiscoverEntryMapper :
    BiConverter<Long, DiscoverEntryWelriViaResponse, DiscoverEntryEntity> {
  override fun convert(
      first: Long,
      second: DiscoverEntryWelriViaResponse
  ) = second.toDiscoverEntryEntity(entryOrder = first)

  companion object {
    // Arguments are positional: entryOrder, viewId, viewType, then thirteen nulls for the
    // remaining slots, so adding or reordering entity parameters shifts these without any named
    // check.
    fun DiscoverEntryWelriViaResponse.toDiscoverEntryEntity(
        entryOrder: Long
    ) = DiscoverEntryEntity(
        entryOrder,
        viewId,
        viewType,
        null, null, null, null, null, null, null, null, null, null, null, null, null
    )
  }
}
