/*
 * Turns a discover entry relation into a core-live page section, converting each attached
 * core-live entry entity to its model in the same order.
 */
package app.mapper

import app.model7.PageSection
import app.model7.DiscoverEntryCoreLives
import show.grip.data.database.model.DiscoverEntryRelation

class CoreLiveMapper : BaseMapper(1) {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection {
        return DiscoverEntryCoreLives(
            id = id,
            viewId = from.discoverEntryView.discoverEntryEntity.viewId,
            list = from.coreLiveEntries.map { it.coreLiveEntryEntity.toModel() },
        )
    }
}
