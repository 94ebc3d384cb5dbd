/*
 * Builds a DiscoverShortsContentEntry page section from a stored discover entry relation, taking
 * the view id, map image URL and scheme from the entry entity.
 */
package app.mapper

import app.model7.DiscoverShortsContentEntry
import app.model7.PageSection
import show.grip.data.database.model.DiscoverEntryRelation

class DiscoverMapEntryMapper : BaseMapper(1) {
    /**
     * requireNotNull throws IllegalArgumentException when mapImageUrl or scheme is null, so an
     * incomplete entry fails instead of producing a section.
     */
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection =
        DiscoverShortsContentEntry(
            id = id,
            viewId = from.discoverEntryView.discoverEntryEntity.viewId,

            imageUrl = requireNotNull(from.discoverEntryView.discoverEntryEntity.mapImageUrl),
            scheme = requireNotNull(from.discoverEntryView.discoverEntryEntity.scheme),
        )
}
