/*
 * Builds a DiscoverEntryCoreLive section from a discover entry relation: the entry entity supplies
 * view id, title text and current event message, and the content-and-user view supplies the
 * content.
 */
package app.mapper

import app.model7.PageSection
import app.model7.DiscoverEntryCoreLive
import show.grip.data.database.model.DiscoverEntryRelation

class DiscoverEventMapper(
    private val contentAndUserEntryViewToContentAndUser: ContentAndUserEntryMapper,
) : BaseMapper(BaseMapper.TYPE_DISCOVER_ENTRY) {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection {
        // Mapping fails with IllegalArgumentException from requireNotNull if the relation lacks a
        // content-and-user view.
        return DiscoverEntryCoreLive(
            id = id,
            viewId = from.discoverEntryView.discoverEntryEntity.viewId,
            viewTitle = from.discoverEntryView.discoverEntryEntity.text,
            currentEventMessage = from.discoverEntryView.discoverEntryEntity.currentEventMessage,
            contentAndUser = contentAndUserEntryViewToContentAndUser.map(requireNotNull(from.contentAndUserEntryView)),
        )
    }
}
