/*
 * Builds a GripperRankingEntry from a ranking relation, converting each gripper entity with its
 * own toEntry.
 */
package ranking.mapper

import app.ranking2.GripperRankingEntry
import show.grip.data.database.model.RankingEntryRelation

class GripperRankingEntryMapper : RankingEntryMapper<GripperRankingEntry>() {
    /**
     * The id comes in from the base class map rather than from the relation.
     */
    override fun createEntry(id: String, from: RankingEntryRelation): GripperRankingEntry {
        val entryId = from.rankingEntryView.entry.entryId
        val more = from.rankingEntryView.rankingEntryEntity.more
        val entries = from.gripperRankingEntries.map { it.gripperEntryEntity.toEntry() }
        return GripperRankingEntry(entryId = entryId, more = more, list = entries, id = id)
    }
}
