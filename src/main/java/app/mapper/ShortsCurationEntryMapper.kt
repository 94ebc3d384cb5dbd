package app.mapper

import app.convert.BundleValueReader
import app.model7.DiscoverShortsCuration
import app.model7.PageSection
import show.grip.data.database.model.DiscoverEntryRelation

/**
 * A null header text becomes an empty string, and curation items keep the order of the related
 * rows.
 */
class ShortsCurationEntryMapper : BaseMapper(1) {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection =
        DiscoverShortsCuration(
            id = id,
            viewId = from.discoverEntryView.discoverEntryEntity.viewId,

            headerName = from.discoverEntryView.discoverEntryEntity.text ?: "",
            tagSeq = BundleValueReader.readInt(from.discoverEntryView.discoverEntryEntity.tagSeq),
            items = from.shortsCurationEntries
                .map { it.shortsCurationEntryEntity.toModel() }
        )
}
