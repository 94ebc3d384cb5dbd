/*
 * Copies a highlight time range attribute into a HighlightTimeRange, passing end first, then
 * start, then url, matching the constructor's positional order.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.database.entities.HighlightTimeRangeAttribute
import show.grip.domain.model.HighlightTimeRange

class HighlightTimeRangeMapper : Mapper<HighlightTimeRangeAttribute, HighlightTimeRange> {

    override fun map(from: HighlightTimeRangeAttribute): HighlightTimeRange {
        return HighlightTimeRange(from.end, from.start, from.url)
    }
}
