/*
 * Builds a DiscoverShortsCuration page section from a stored discover entry relation and its
 * related shorts curation entries.
 */
package app.mapper

import app.convert.readInt
import app.model7.DiscoverShortsCuration
import app.model7.PageSection
import show.grip.data.database.model.DiscoverEntryRelation

class ShortsCurationEntryMapper : BaseMapper(1) {
    /**
     * A null text becomes an empty title, and tagSeq is converted through readInt. Each related
     * curation entity is converted with toModel into a new ArrayList, keeping the relation's
     * order.
     */
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection =
        DiscoverShortsCuration(
            id = id,
            viewId = from.discoverEntryView.discoverEntryEntity.viewId,

            title = from.discoverEntryView.discoverEntryEntity.text ?: "",
            tagSeq = from.discoverEntryView.discoverEntryEntity.tagSeq.readInt(),
            list = from.shortsCurationEntries
                .mapTo(ArrayList()) { it.shortsCurationEntryEntity.toModel() }
        )
}
