package app.mapper

import app.model7.DiscoverEntry
import app.model7.DiscoverEntryCoreLives
import show.grip.data.database.model.DiscoverEntryRelation

class CoreLiveMapper : BaseMapper() {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): DiscoverEntry {
        return DiscoverEntryCoreLives(
            id = id,
            discoverEntryViewId = from.discoverEntryView.discoverEntryEntity.viewId,
            coreLives = from.coreLiveEntries.map { it.coreLiveEntryEntity.toModel() },
        )
    }
}
