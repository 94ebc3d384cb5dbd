/*
 * Builds a media carousel section from a discover entry relation, sourcing fields like the grid
 * mapper: media tabs converted in order, title and media component sequence from the entry entity.
 */
package app.mapper

import app.convert.readLong
import app.model7.PageSection
import app.model7.DiscoverEntryMediaCarousel
import show.grip.data.database.model.DiscoverEntryRelation

class DiscoverMediaTabMapper(
    private val mediaTabEntryMapper: MediaTabMapper,
) : BaseMapper(BaseMapper.TYPE_DISCOVER_ENTRY) {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection {
        val mediaTabEntries = from.mediaTabEntries.map { mediaTabEntryMapper.toMediaTab(it) }
        // A missing view title becomes an empty string rather than null.
        return DiscoverEntryMediaCarousel(
            id = id,
            viewId = from.discoverEntryView.discoverEntryEntity.viewId,
            viewTitle = from.discoverEntryView.discoverEntryEntity.viewTitle.orEmpty(),
            mediaComponentSeq = from.discoverEntryView.discoverEntryEntity.mediaComponentSeq.readLong(),
            list = mediaTabEntries,
        )
    }
}
