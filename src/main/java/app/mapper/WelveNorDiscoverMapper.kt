/*
 * Builds a discover section from the relation's entries, adding the view id, a title and a more
 * flag.
 */
package app.mapper

import app.model7.DiscoverWelveNor
import app.model7.PageSection
import app.util.BooleanUtils
import show.grip.data.database.model.DiscoverEntryRelation

class WelveNorDiscoverMapper : BaseMapper(1) {
	override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection {
		val welveNorEntries = from.welveNorEntries
		return DiscoverWelveNor(id
				, from.discoverEntryView.discoverEntryEntity.viewId
				, from.discoverEntryView.discoverEntryEntity.viewTitle ?: ""
				, BooleanUtils.toBoolean(from.discoverEntryView.discoverEntryEntity.more)
				, ArrayList(welveNorEntries.map { it.welveNorEntryEntity.toModel() }))
	}
}
