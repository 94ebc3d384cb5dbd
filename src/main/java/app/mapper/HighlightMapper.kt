/*
 * Copies a database highlight entity into the Highlight model field by field, including its start
 * and end values, published flag and memo.
 */
package app.mapper

import app.convert.Mapper
import app.model7.Highlight
import show.grip.data.database.entities.HighlightEntity

class HighlightMapper : Mapper<HighlightEntity, Highlight> {
    override fun map(from: HighlightEntity): Highlight {
        return Highlight(
            highlightSeq = from.highlightSeq,
            start = from.start,
            end = from.end,
            published = from.published,
            memo = from.memo
        )
    }
}
