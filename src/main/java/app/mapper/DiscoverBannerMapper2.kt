/*
 * Builds a middle-banner discover section from a stored discover entry relation. The banner
 * entries pass through the injected mapper's list form, and the section keeps the given id and the
 * entity's view id.
 */
package app.mapper

import app.model7.DiscoverEntryMiddleBanner
import app.model7.PageSection
import show.grip.data.database.model.DiscoverEntryRelation
import app.convert.toListMapper

class DiscoverBannerMapper2(private val bannerEntryViewToBannerEntry: BannerEntryMapper) : BaseMapper(1) {
	override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection {
		val bannerEntries = from.bannerEntries
		val domainModels = bannerEntryViewToBannerEntry.toListMapper().map(bannerEntries)
		return DiscoverEntryMiddleBanner(id
				, from.discoverEntryView.discoverEntryEntity.viewId
				, domainModels)
	}
}
