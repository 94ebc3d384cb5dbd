/*
 * Builds a DiscoverTextWithTipEntry page section from a stored discover entry relation, taking the
 * text, tooltip fields and live value from the entry entity.
 */
package app.mapper

import app.model7.DiscoverTextWithTipEntry
import app.model7.PageSection
import show.grip.data.database.model.DiscoverEntryRelation

class DiscoverTextEntryMapper : BaseMapper(1) {
    /**
     * All four content fields must be present: requireNotNull throws IllegalArgumentException on
     * the first null among text, toolTipTitle, tooltipDesc and live.
     */
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection =
        DiscoverTextWithTipEntry(
            id = id,
            viewId = from.discoverEntryView.discoverEntryEntity.viewId,

            text = requireNotNull(from.discoverEntryView.discoverEntryEntity.text),
            toolTipTitle = requireNotNull(from.discoverEntryView.discoverEntryEntity.toolTipTitle),
            tooltipDesc = requireNotNull(from.discoverEntryView.discoverEntryEntity.tooltipDesc),
            live = requireNotNull(from.discoverEntryView.discoverEntryEntity.live),
        )
}
