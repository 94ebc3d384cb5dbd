/*
 * Copies a highlight response into its entity under the same names: sequence, VOD id, start and
 * end, published flag, memo, and creation and modification times.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.HighlightResponse
import show.grip.data.database.entities.HighlightEntity

class HighlightEntityMapper : Mapper<HighlightResponse, HighlightEntity> {
  override fun map(from: HighlightResponse) = HighlightEntity(
      highlightSeq = from.highlightSeq,
      vodId = from.vodId,
      start = from.start,
      end = from.end,
      published = from.published,
      memo = from.memo,
      createdAt = from.createdAt,
      modifiedAt = from.modifiedAt)
}
