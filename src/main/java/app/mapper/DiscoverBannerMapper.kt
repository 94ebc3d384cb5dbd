package app.mapper

import app.convert.toListMapper
import app.model7.DiscoverEntry
import app.model7.DiscoverEntryBanners
import show.grip.data.database.model.DiscoverEntryRelation

class DiscoverBannerMapper(
    private val bannerEntryViewToBannerEntry: BannerEntryMapper,
) : BaseMapper() {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): DiscoverEntry? {
        // An empty banner list still produces a banner entry, just with no banners.
        val bannerEntries = bannerEntryViewToBannerEntry.toListMapper().map(from.bannerEntries)
        return DiscoverEntryBanners(
            id = id,
            discoverEntryViewId = from.discoverEntryView.discoverEntryEntity.viewId,
            discoverEntries = bannerEntries,
        )
    }
}
