package app.mapper

import app.convert.BundleValueReader
import app.model7.DiscoverEntry
import app.model7.DiscoverEntryMediaCarousel
import show.grip.data.database.model.DiscoverEntryRelation

class DiscoverMediaTabMapper(
    private val mediaTabEntryMapper: MediaTabMapper,
) : BaseMapper() {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): DiscoverEntry? {
        // Tabs keep their stored order. The entry is still built when the tab list is empty.
        val mediaTabEntries = from.mediaTabEntries.map { mediaTabEntryMapper.toMediaTab(it) }
        return DiscoverEntryMediaCarousel(
            id = id,
            discoverEntryViewId = from.discoverEntryView.discoverEntryEntity.viewId,
            title = from.discoverEntryView.discoverEntryEntity.viewTitle.orEmpty(),
            mediaComponentSeq = BundleValueReader.readLong(from.discoverEntryView.discoverEntryEntity.mediaComponentSeq),
            mediaTabs = mediaTabEntries,
        )
    }
}
