/*
 * Builds a menu-list discover section by splitting the relation's menu entries into two rows,
 * keyed by each entry's row number.
 */
package app.mapper

import app.model7.DiscoverEntryMenuList
import app.model7.PageSection
import show.grip.data.database.model.DiscoverEntryRelation

class DiscoverMenuMapper : BaseMapper(1) {
	override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection {
		val menuEntries = from.menuEntries
		// Order within a row follows the input order. Entries whose row is neither 1 nor 2 are
		// grouped but never reach the section, and a row with no entries becomes an empty list.
		val rowToEntries = menuEntries.groupBy({ it.menuEntryEntity.row }, { it.menuEntryEntity.toDomainModel() })
		return DiscoverEntryMenuList(id
				, from.discoverEntryView.discoverEntryEntity.viewId
				, rowToEntries.getOrDefault(1, emptyList())
				, rowToEntries.getOrDefault(2, emptyList()))
	}
}
