/*
 * Turns a highlight time range response into its attribute, carrying the url across unchanged.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.HighlightTimeRangeResponse
import show.grip.data.database.entities.HighlightTimeRangeAttribute

class HighlightTimeRangeMapper : Mapper<HighlightTimeRangeResponse, HighlightTimeRangeAttribute> {
  /**
   * start and end pass through toLong() to fit the attribute's Long fields.
   */
  override fun map(from: HighlightTimeRangeResponse) = HighlightTimeRangeAttribute(
      end = from.end.toLong(),
      start = from.start.toLong(),
      url = from.url
  )
}
