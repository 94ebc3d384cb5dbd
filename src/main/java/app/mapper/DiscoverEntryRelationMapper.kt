/*
 * Turns one discover entry relation into a PageSection by using the stored entity's view type to
 * choose one of twenty injected section mappers. It then hands that mapper the position and the
 * whole relation. The class holds only these references, so one instance can map any number of
 * entries in any order. DiscoverBannerMapper and DiscoverBannerMapper2 are distinct dependencies
 * bound to different view types.
 */
package app.mapper

import app.convert.EntryMapper
import app.model7.PageSection
import show.grip.data.database.model.DiscoverEntryRelation

class DiscoverEntryRelationMapper(
    private val discoverEntryRelationToDiscoverEntryContent: DiscoverContentAndUserMapper,
    private val discoverEntryRelationToDiscoverEntryBanners: DiscoverBannerMapper,
    private val discoverEntryRelationToDiscoverEntryTextWithTip: DiscoverTextEntryMapper,
    private val discoverEntryRelationToDiscoverEntryNearbyContent: DiscoverMapImageMapper,
    private val discoverEntryRelationToDiscoverEntryVideoTopBanners: WelriViaEntryMapper,
    private val discoverEntryRelationToDiscoverEntryRecommendUsers: RecommendUserDiscoverMapper,
    private val discoverEntryRelationToDiscoverEntryMiddleBanner: DiscoverBannerMapper2,
    private val discoverEntryRelationToDiscoverEntryRanking: RankingTabDiscoverMapper,
    private val discoverEntryRelationToDiscoverEntryProductCategory: ProductCategoryDiscoverMapper,
    private val discoverEntryRelationToDiscoverEntryCoreLive: DiscoverEventMapper,
    private val discoverEntryRelationToDiscoverEntryCoreLives: CoreLiveMapper,
    private val discoverEntryRelationToDiscoverEntryNewTopBanner: DiscoverBannerListMapper,
    private val discoverEntryRelationToDiscoverEntryMenuList: DiscoverMenuMapper,
    private val discoverEntryRelationToDiscoverEntryWelveNor: WelveNorDiscoverMapper,
    private val discoverEntryRelationToDiscoverEntryShortsCuration: ShortsCurationEntryMapper,
    private val discoverEntryRelationToDiscoverEntryShortsContent: DiscoverMapEntryMapper,
    private val discoverEntryRelationToDiscoverEntryMediaCarousel: DiscoverMediaTabMapper,
    private val discoverEntryRelationToDiscoverEntryMediaGrid: DiscoverMediaTabListMapper,
    private val discoverEntryRelationToDiscoverEntryPromotion: PromotionDiscoverMapper,
    private val discoverEntryRelationToStoryComponent: WelveNorEntryMapper,
) : EntryMapper<DiscoverEntryRelation, PageSection> {
    override fun map(
        position: Int,
        from: DiscoverEntryRelation
    ): PageSection = with (from) {
        with (discoverEntryView.discoverEntryEntity) {
            with(viewType) {
                // Dispatches on the view type's declaration order; the first constant is not mappable.
                val mapper = when (ordinal) {
                    // Ordinal 0 throws IllegalStateException, so an entry stored with the first
                    // view type constant fails the whole call instead of being skipped.
                    0 -> error("Unknown viewType")
                    1 -> discoverEntryRelationToDiscoverEntryContent
                    2 -> discoverEntryRelationToDiscoverEntryBanners
                    3 -> discoverEntryRelationToDiscoverEntryTextWithTip
                    4 -> discoverEntryRelationToDiscoverEntryNearbyContent
                    // Ordinals do not follow constructor order. For example, ordinal 5 picks the
                    // shorts content mapper and ordinal 6 picks the video top banner one.
                    // Reordering the view type's constants therefore changes which mapper runs,
                    // with no compile error.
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
                    // Ordinal 20 is the last mapped constant. A view type with more constants
                    // falls to the else branch and throws NoWhenBranchMatchedException, so each
                    // added constant needs a branch here.
                    20 -> discoverEntryRelationToStoryComponent
                    else -> throw NoWhenBranchMatchedException()
                }

                // Every branch result exposes mapDiscoverEntry, so the chosen mapper is called
                // uniformly with the outer relation, not the inner entity.
                mapper.mapDiscoverEntry(position, from)
            }
        }
    }
}
