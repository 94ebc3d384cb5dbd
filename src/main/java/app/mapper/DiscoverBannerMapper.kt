/*
 * Builds a banner page section from a discover entry relation, with the view id from the entry
 * entity and the banners from the relation's banner entries.
 */
package app.mapper

import app.convert.toListMapper
import app.model7.PageSection
import app.model7.DiscoverEntryBanners
import show.grip.data.database.model.DiscoverEntryRelation

class DiscoverBannerMapper(
    private val bannerEntryViewToBannerEntry: BannerEntryMapper,
) : BaseMapper(1) {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection {
        // The injected banner mapper is lifted to a list mapper and applied to every banner entry.
        val bannerEntries = bannerEntryViewToBannerEntry.toListMapper().map(from.bannerEntries)
        return DiscoverEntryBanners(
            id = id,
            viewId = from.discoverEntryView.discoverEntryEntity.viewId,
            list = bannerEntries,
        )
    }
}
