/*
 * Builds the recommended-user section of a discover page from a stored discover relation. Each
 * entry is converted with the list form of RecommendUserMapper, and the entity's more value is
 * turned into a Boolean with BooleanUtils.
 */
package app.mapper

import app.convert.toListMapper
import app.model7.DiscoverRecommendUserEntry
import app.model7.PageSection
import app.util.BooleanUtils
import show.grip.data.database.model.DiscoverEntryRelation

class RecommendUserDiscoverMapper constructor(
    val recommendUserEntryViewToRecommendUserEntry: RecommendUserMapper
) : BaseMapper(1) {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection {
        val recommendUsers = recommendUserEntryViewToRecommendUserEntry.toListMapper().map(from.recommendUserEntries)
        return DiscoverRecommendUserEntry(
            id = id,
            viewId = from.discoverEntryView.discoverEntryEntity.viewId,
            more = BooleanUtils.toBoolean(from.discoverEntryView.discoverEntryEntity.more),
            list = recommendUsers.toMutableList()
        )
    }
}
