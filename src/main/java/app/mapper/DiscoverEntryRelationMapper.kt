package app.mapper

import app.convert.EntryMapper
import app.model7.PageSection
import show.grip.data.database.model.DiscoverEntryRelation

/**
 * Chooses one section mapper per discover view type and hands it the whole relation.
 */
internal class DiscoverEntryRelationMapper(
    private val discoverEntryRelationToDiscoverEntryContent: DiscoverEntryRelationToDiscoverEntryContent,
    private val discoverEntryRelationToDiscoverEntryBanners: DiscoverEntryRelationToDiscoverEntryBanners,
    private val discoverEntryRelationToDiscoverEntryTextWithTip: DiscoverEntryRelationToDiscoverEntryTextWithTip,
    private val discoverEntryRelationToDiscoverEntryNearbyContent: DiscoverEntryRelationToDiscoverEntryNearbyContent,
    private val discoverEntryRelationToDiscoverEntryVideoTopBanners: DiscoverEntryRelationToDiscoverEntryVideoTopBanners,
    private val discoverEntryRelationToDiscoverEntryRecommendUsers: DiscoverEntryRelationToDiscoverEntryRecommendUsers,
    private val discoverEntryRelationToDiscoverEntryMiddleBanner: DiscoverEntryRelationToDiscoverEntryMiddleBanner,
    private val discoverEntryRelationToDiscoverEntryRanking: DiscoverEntryRelationToDiscoverEntryRanking,
    private val discoverEntryRelationToDiscoverEntryProductCategory: DiscoverEntryRelationToDiscoverEntryProductCategory,
    private val discoverEntryRelationToDiscoverEntryCoreLive: DiscoverEntryRelationToDiscoverEntryCoreLive,
    private val discoverEntryRelationToDiscoverEntryCoreLives: DiscoverEntryRelationToDiscoverEntryCoreLives,
    private val discoverEntryRelationToDiscoverEntryNewTopBanner: DiscoverEntryRelationToDiscoverEntryNewTopBanner,
    private val discoverEntryRelationToDiscoverEntryMenuList: DiscoverEntryRelationToDiscoverEntryMenuList,
    private val discoverEntryRelationToDiscoverEntryWelveNor: DiscoverEntryRelationToDiscoverEntryWelveNor,
    private val discoverEntryRelationToDiscoverEntryShortsCuration: DiscoverEntryRelationToDiscoverEntryShortsCuration,
    private val discoverEntryRelationToDiscoverEntryShortsContent: DiscoverEntryRelationToDiscoverEntryShortsContent,
    private val discoverEntryRelationToDiscoverEntryMediaCarousel: DiscoverEntryRelationToDiscoverEntryMediaCarousel,
    private val discoverEntryRelationToDiscoverEntryMediaGrid: DiscoverEntryRelationToDiscoverEntryMediaGrid,
    private val discoverEntryRelationToDiscoverEntryPromotion: DiscoverEntryRelationToDiscoverEntryPromotion,
    private val discoverEntryRelationToStoryComponent: DiscoverEntryRelationToStoryComponent,
) : EntryMapper<DiscoverEntryRelation, PageSection> {
    // Position is passed through unchanged to the chosen mapper.
    override fun mapEntry(
        position: Int,
        from: DiscoverEntryRelation
    ): PageSection = with (from) {
        with (discoverEntryView.discoverEntryEntity) {
            with(viewType) {
                // Dispatches on the view type's declaration order; the first constant is not mappable.
                val mapper = when (ordinal) {
                    // Entries carrying the first constant make mapping throw IllegalStateException
                    // instead of returning a section.
                    0 -> error("Unknown viewType")
                    1 -> discoverEntryRelationToDiscoverEntryContent
                    2 -> discoverEntryRelationToDiscoverEntryBanners
                    3 -> discoverEntryRelationToDiscoverEntryTextWithTip
                    4 -> discoverEntryRelationToDiscoverEntryNearbyContent
                    // The numbering does not follow the constructor order; for example, 5 goes to
                    // shorts content and 14 to core lives.
                    5 -> discoverEntryRelationToDiscoverEntryShortsContent
                    6 -> discoverEntryRelationToDiscoverEntryVideoTopBanners
                    7 -> discoverEntryRelationToDiscoverEntryRecommendUsers
                    8 -> discoverEntryRelationToDiscoverEntryMiddleBanner
                    9 -> discoverEntryRelationToDiscoverEntryRanking
                    10 -> discoverEntryRelationToDiscoverEntryProductCategory
                    11 -> discoverEntryRelationToDiscoverEntryCoreLive
                    12 -> discoverEntryRelationToDiscoverEntryMenuList
                    13 -> discoverEntryRelationToDiscoverEntryNewTopBanner
                    14 -> discoverEntryRelationToDiscoverEntryCoreLives
                    15 -> discoverEntryRelationToDiscoverEntryWelveNor
                    16 -> discoverEntryRelationToDiscoverEntryShortsCuration
                    17 -> discoverEntryRelationToDiscoverEntryMediaCarousel
                    18 -> discoverEntryRelationToDiscoverEntryMediaGrid
                    19 -> discoverEntryRelationToDiscoverEntryPromotion
                    20 -> discoverEntryRelationToStoryComponent
                    else -> throw NoWhenBranchMatchedException()
                }

                // The full relation is passed along, not the unpacked entity.
                mapper.mapDiscoverEntry(position, from)
            }
        }
    }
}
