package app.mapper

import app.model7.DiscoverEntry
import app.model7.DiscoverEntryCoreLive
import show.grip.data.database.model.DiscoverEntryRelation

class DiscoverEventMapper(
    private val contentAndUserEntryViewToContentAndUser: ContentAndUserEntryMapper,
) : BaseMapper() {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): DiscoverEntry? {
        return DiscoverEntryCoreLive(
            id = id,
            discoverEntryViewId = from.discoverEntryView.discoverEntryEntity.viewId,
            title = from.discoverEntryView.discoverEntryEntity.text,
            advertisement = from.discoverEntryView.discoverEntryEntity.currentEventMessage,
            contentAndUser = contentAndUserEntryViewToContentAndUser.map(requireNotNull(from.contentAndUserEntryView)),
        )
    }
}
