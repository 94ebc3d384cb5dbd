/*
 * Builds a media grid section from a discover entry relation, converting each media tab entry
 * through MediaTabMapper in order and reading title and media component sequence from the entry
 * entity.
 */
package app.mapper

import app.convert.readLong
import app.model7.PageSection
import app.model7.DiscoverEntryMediaGrid
import show.grip.data.database.model.DiscoverEntryRelation

class DiscoverMediaTabListMapper(
    private val mediaTabEntryMapper: MediaTabMapper,
) : BaseMapper(BaseMapper.TYPE_DISCOVER_ENTRY) {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection {
        val mediaTabEntries = from.mediaTabEntries.map { mediaTabEntryMapper.toMediaTab(it) }
        // A null view title becomes an empty string, and mediaComponentSeq passes through readLong
        // before it reaches the section.
        return DiscoverEntryMediaGrid(
            id = id,
            viewId = from.discoverEntryView.discoverEntryEntity.viewId,
            viewTitle = from.discoverEntryView.discoverEntryEntity.viewTitle.orEmpty(),
            mediaComponentSeq = from.discoverEntryView.discoverEntryEntity.mediaComponentSeq.readLong(),
            list = mediaTabEntries,
        )
    }
}
