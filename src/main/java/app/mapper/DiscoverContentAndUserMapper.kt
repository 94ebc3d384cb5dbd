/*
 * Builds a single-content page section from a discover entry relation, pairing its mapped
 * content-and-user view with the entry entity's view id and overlay URL.
 */
package app.mapper

import app.model7.PageSection
import app.model7.DiscoverEntryContent
import show.grip.data.database.model.DiscoverEntryRelation

class DiscoverContentAndUserMapper(
    private val contentAndUserEntryViewToContentAndUser: ContentAndUserEntryMapper,
) : BaseMapper(1) {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection {
        // requireNotNull throws IllegalArgumentException when the relation has no content-and-user
        // view, so this kind of entry must carry one.
        val contentAndUser = contentAndUserEntryViewToContentAndUser.map(requireNotNull(from.contentAndUserEntryView))
        val overlayUrl = from.discoverEntryView.discoverEntryEntity.overlayUrl
        return DiscoverEntryContent(
            id = id,
            viewId = from.discoverEntryView.discoverEntryEntity.viewId,
            content = contentAndUser,
            overlayUrl = overlayUrl,
        )
    }
}
