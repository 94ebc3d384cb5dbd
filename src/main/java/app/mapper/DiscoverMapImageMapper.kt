/*
 * Builds a nearby-content discover section carrying the map image URL and scheme stored on the
 * discover entry entity.
 */
package app.mapper

import app.model7.DiscoverEntryNearbyContent
import app.model7.PageSection
import show.grip.data.database.model.DiscoverEntryRelation

class DiscoverMapImageMapper : BaseMapper(1) {
	/**
	 * Each requireNotNull throws IllegalArgumentException when the entity has no map image URL or
	 * no scheme, so such a row fails instead of producing a section.
	 */
	override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection =
			DiscoverEntryNearbyContent(id
					, from.discoverEntryView.discoverEntryEntity.viewId
					, requireNotNull(from.discoverEntryView.discoverEntryEntity.mapImageUrl)
					, requireNotNull(from.discoverEntryView.discoverEntryEntity.scheme))
}
