/*
 * Builds a ContentRankingEntry from a database ranking relation, taking entry id and the more flag
 * from the ranking entry view and converting each content-and-user row through the injected
 * mapper.
 */
package ranking.mapper

import app.convert.toListMapper
import app.mapper.ContentAndUserEntryMapper
import app.ranking2.ContentRankingEntry
import show.grip.data.database.model.RankingEntryRelation

class ContentRankingEntryMapper(
    private val contentAndUserEntryViewToContentAndUser: ContentAndUserEntryMapper,
) : RankingEntryMapper<ContentRankingEntry>() {
    override fun createEntry(id: String, from: RankingEntryRelation): ContentRankingEntry {
        val entryId = from.rankingEntryView.entry.entryId
        val more = from.rankingEntryView.rankingEntryEntity.more
        // requireNotNull throws IllegalArgumentException when the relation carries no content
        // rows, so the whole entry fails to map.
        val entries = contentAndUserEntryViewToContentAndUser.toListMapper().map(requireNotNull(from.contentAndUserEntries))
        return ContentRankingEntry(
            entryId = entryId,
            more = more,
            list = entries,
            id = id
        )
    }
}
