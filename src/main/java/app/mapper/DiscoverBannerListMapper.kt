/*
 * Builds a top-banner discover section from a stored discover entry relation. Each of its banner
 * entries becomes a domain model through the list form of the injected banner entry mapper.
 */
package app.mapper

import app.model7.DiscoverNewTopBanner
import app.model7.PageSection
import show.grip.data.database.model.DiscoverEntryRelation
import app.convert.toListMapper

class DiscoverBannerListMapper(private val bannerEntryViewToBannerEntry: BannerEntryMapper) : BaseMapper(1) {
	override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection {
		val bannerEntries = from.bannerEntries
		val domainModels = bannerEntryViewToBannerEntry.toListMapper().map(bannerEntries)
		return DiscoverNewTopBanner(id
				, from.discoverEntryView.discoverEntryEntity.viewId
				, domainModels)
	}
}
