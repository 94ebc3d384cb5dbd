/*
 * Sends a ranking relation to the product, content or gripper entry mapper by the content type on
 * its ranking entry entity and returns the result as an ItemSource; content and live rankings
 * share the content mapper.
 */
package ranking.mapper

import app.convert.EntryMapper
import app.ranking2.ItemSource
import show.grip.data.database.model.RankingEntryRelation
import show.grip.domain.model.DiscoverRankingType

class RankingEntryRelationMapper(
    private val rankingEntryRelationToRankingProductEntry : ProductRankingEntryMapper,
    private val rankingEntryRelationToRankingContentEntry : ContentRankingEntryMapper,
    private val rankingEntryRelationToRankingUserEntry : GripperRankingEntryMapper
) : EntryMapper<RankingEntryRelation, ItemSource> {
    /**
     * The when is the return value, so it must cover every type and a new type needs its own
     * branch here.
     */
    override fun map(index: Int, from: RankingEntryRelation): ItemSource {
        return when (from.rankingEntryView.rankingEntryEntity.contentType) {
            DiscoverRankingType.PRODUCT_RANKING -> rankingEntryRelationToRankingProductEntry.map(index, from)
            DiscoverRankingType.CONTENT_RANKING -> rankingEntryRelationToRankingContentEntry.map(index, from)
            DiscoverRankingType.LIVE_RANKING -> rankingEntryRelationToRankingContentEntry.map(index, from)
            DiscoverRankingType.GRIPPER_RANKING -> rankingEntryRelationToRankingUserEntry.map(index, from)
            // UNKNOWN throws IllegalStateException, which reaches the caller unmapped.
            DiscoverRankingType.UNKNOWN -> error("unknown ranking type")
        }
    }
}
