package app.mapper

import app.convert.BundleValueReader
import app.model7.DiscoverEntry
import app.model7.DiscoverEntryMediaGrid
import show.grip.data.database.model.DiscoverEntryRelation

class DiscoverMediaTabListMapper(
    private val mediaTabEntryMapper: MediaTabMapper,
) : BaseMapper() {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): DiscoverEntry? {
        // Same mapping as the media carousel; only the resulting entry type, a grid, differs.
        val mediaTabEntries = from.mediaTabEntries.map { mediaTabEntryMapper.toMediaTab(it) }
        return DiscoverEntryMediaGrid(
            id = id,
            discoverEntryViewId = from.discoverEntryView.discoverEntryEntity.viewId,
            title = from.discoverEntryView.discoverEntryEntity.viewTitle.orEmpty(),
            mediaComponentSeq = BundleValueReader.readLong(from.discoverEntryView.discoverEntryEntity.mediaComponentSeq),
            mediaTabs = mediaTabEntries,
        )
    }
}
