/*
 * Converts a ranking tab relation into a RankingTab, copying tag fields from the tab entity and
 * mapping the nested ranking entry through RankingEntryRelationMapper with the same index.
 */
package ranking.mapper

import app.convert.EntryMapper
import app.ranking2.RankingTab
import show.grip.data.database.model.RankingTabEntryRelation

class RankingTabEntryMapper(
    private val rankingEntryRelationToRankingEntry: RankingEntryRelationMapper,
) : EntryMapper<RankingTabEntryRelation, RankingTab> {
    override fun map(index: Int, from: RankingTabEntryRelation): RankingTab {
        return RankingTab(
            id = "${from.rankingTabEntryView.entry.entryId}$index",
            entryId = from.rankingTabEntryView.entry.entryId,
            tagSeq = from.rankingTabEntryView.rankingTabEntryEntity.tagSeq,
            tagName = from.rankingTabEntryView.rankingTabEntryEntity.tagName,
            tagDesc = from.rankingTabEntryView.rankingTabEntryEntity.tagDesc,
            contentType = from.rankingTabEntryView.rankingTabEntryEntity.contentType,
            isSelected = from.rankingTabEntryView.rankingTabEntryEntity.isSelected,
            content = rankingEntryRelationToRankingEntry.map(index, from.rankingEntry),
            scheme = from.rankingTabEntryView.rankingTabEntryEntity.scheme
        )
    }
}
