package app.mapper

import app.model7.DiscoverEntry
import app.model7.DiscoverEntryContent
import show.grip.data.database.model.DiscoverEntryRelation

class DiscoverContentAndUserMapper(
    private val contentAndUserEntryViewToContentAndUser: ContentAndUserEntryMapper,
) : BaseMapper() {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): DiscoverEntry? {
        // Throws IllegalArgumentException when the content-and-user view is missing, instead of
        // building an entry without it.
        val contentAndUser = contentAndUserEntryViewToContentAndUser.map(requireNotNull(from.contentAndUserEntryView))
        // The overlay URL is passed through unchanged, null included.
        val overlayUrl = from.discoverEntryView.discoverEntryEntity.overlayUrl
        return DiscoverEntryContent(
            id = id,
            discoverEntryViewId = from.discoverEntryView.discoverEntryEntity.viewId,
            contentAndUser = contentAndUser,
            overlayUrl = overlayUrl,
        )
    }
}
