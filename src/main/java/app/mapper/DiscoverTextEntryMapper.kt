package app.mapper

import app.model7.DiscoverTextWithTipEntry
import app.model7.PageSection
import show.grip.data.database.model.DiscoverEntryRelation

/**
 * Text, tooltip title, tooltip description and live flag are all required, and any null throws
 * IllegalArgumentException.
 */
class DiscoverTextEntryMapper : BaseMapper(1) {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection =
        DiscoverTextWithTipEntry(
            id = id,
            viewId = from.discoverEntryView.discoverEntryEntity.viewId,

            itemName = requireNotNull(from.discoverEntryView.discoverEntryEntity.text),
            itemDetail = requireNotNull(from.discoverEntryView.discoverEntryEntity.toolTipTitle),
            scheme = requireNotNull(from.discoverEntryView.discoverEntryEntity.tooltipDesc),
            more = requireNotNull(from.discoverEntryView.discoverEntryEntity.live),
        )
}
