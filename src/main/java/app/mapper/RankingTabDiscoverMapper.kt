/*
 * Builds the ranking section of a discover page from a stored discover relation. It copies the
 * view id, turns a null view title into an empty string, and runs the ranking tab entries through
 * the toIndexedListMapper form of RankingTabEntryMapper.
 */
package app.mapper

import app.convert.toIndexedListMapper
import app.model7.DiscoverEntryRanking
import app.model7.PageSection
import ranking.mapper.RankingTabEntryMapper
import show.grip.data.database.model.DiscoverEntryRelation

class RankingTabDiscoverMapper(
        val rankingTabEntryRelationToRankingTabEntry: RankingTabEntryMapper
) : BaseMapper(1) {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection {
        val viewId = from.discoverEntryView.discoverEntryEntity.viewId
        val viewTitle =  from.discoverEntryView.discoverEntryEntity.viewTitle.orEmpty()
        return DiscoverEntryRanking(id, viewId, viewTitle, rankingTabEntryRelationToRankingTabEntry.toIndexedListMapper().map(from.rankingTabEntries))
    }
}
