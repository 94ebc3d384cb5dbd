/*
 * Base for ranking entry mappers: map builds a positional id and passes it with the relation to
 * the subclass's createEntry.
 */
package ranking.mapper

import app.ranking2.ItemSource
import app.convert.EntryMapper
import show.grip.data.database.model.RankingEntryRelation

abstract class RankingEntryMapper<R : ItemSource> : EntryMapper<RankingEntryRelation, R> {
    /**
     * The id is the content type's string form followed by the index, so index 2 appends "2".
     */
    override fun map(index: Int, from: RankingEntryRelation): R =
        createEntry("${from.rankingEntryView.rankingEntryEntity.contentType}$index", from)

    abstract fun createEntry(id: String, from: RankingEntryRelation): R
}
