/*
 * Builds a DiscoverEntryWelriVia page section from a stored discover entry relation by mapping its
 * related entries with an injected WelriViaMapper.
 */
package app.mapper

import app.convert.toListMapper
import app.model7.PageSection
import app.model7.DiscoverEntryWelriVia
import show.grip.data.database.model.DiscoverEntryRelation

class WelriViaEntryMapper(
    private val welriViaEntryViewToWelriViaEntry: WelriViaMapper
) : BaseMapper(1) {

    /**
     * The list is converted element by element through the list form of the injected mapper. The
     * id and view id are taken as given.
     */
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection = DiscoverEntryWelriVia(
        id = id,
        viewId = from.discoverEntryView.discoverEntryEntity.viewId,

        list = welriViaEntryViewToWelriViaEntry.toListMapper().map(from.welriViaEntries)
    )
}
