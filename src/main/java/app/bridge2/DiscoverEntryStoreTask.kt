/*
 * A no-argument function object that performs one discover entry write when invoked. It matches
 * the response subtype, writes a single DiscoverEntryEntity header row through
 * owner.discoverEntryDao, and for most subtypes then writes the nested items through the matching
 * owner store. fetchedAt reaches every mapper and store; position reaches only the single-content
 * saveResponse calls. Four media, promotion and story subtypes build the entity directly rather
 * than through a mapper.
 */
package app.bridge2

import show.grip.data.api.responses.DiscoverEntryBannersResponse
import show.grip.data.api.responses.DiscoverEntryContentResponse
import show.grip.data.api.responses.DiscoverEntryCoreContentResponse
import show.grip.data.api.responses.DiscoverEntryCoreLivesResponse
import show.grip.data.api.responses.DiscoverEntryMenuListResponse
import show.grip.data.api.responses.DiscoverEntryMiddleBannerResponse
import show.grip.data.api.responses.DiscoverEntryNearbyContentResponse
import show.grip.data.api.responses.DiscoverEntryNewTopBannerResponse
import show.grip.data.api.responses.DiscoverEntryWelveNorResponse
import show.grip.data.api.responses.DiscoverEntryProductCategoryResponse
import show.grip.data.api.responses.DiscoverEntryRankingResponse
import show.grip.data.api.responses.DiscoverEntryRecommendUserResponse
import show.grip.data.api.responses.DiscoverEntryResponse
import show.grip.data.api.responses.DiscoverEntryShortsContentResponse
import show.grip.data.api.responses.DiscoverEntryShortsCurationResponse
import show.grip.data.api.responses.DiscoverEntryTextWithTipResponse
import show.grip.data.api.responses.DiscoverEntryUnknownResponse
import show.grip.data.api.responses.DiscoverEntryWelriViaResponse
import show.grip.data.api.responses.DiscoverMediaCarouselResponse
import show.grip.data.api.responses.DiscoverMediaGridResponse
import show.grip.data.api.responses.DiscoverPromotionResponse
import show.grip.data.api.responses.DiscoverStoryComponentResponse
import show.grip.data.database.entities.DiscoverEntryEntity

// Writes one discover entry and its nested list through the owner's transaction runner.
class DiscoverEntryStoreTask(
    val response: DiscoverEntryResponse,
    val owner: DiscoverEntryStore,
    val fetchedAt: Long,
    val position: Long
) : () -> Unit {
    /**
     * In every branch the header row is written before its nested items. A response subtype that
     * matches no branch writes nothing.
     */
    override fun invoke() {
        when (response) {
            // Matched by equality as a single object; no header row and no list are written.
            DiscoverEntryUnknownResponse -> {}
            is DiscoverEntryContentResponse -> {
                owner.discoverEntryDao.onDiscoverEntry(owner.contentMapper.convert(fetchedAt, response))
                // Single-content entries pass the entry's position so the stored content can be
                // placed; list-bearing branches use persistEntries instead and never get a position.
                owner.contentStore.saveResponse(response.content, position, fetchedAt)
            }
            is DiscoverEntryBannersResponse -> {
                owner.discoverEntryDao.onDiscoverEntry(owner.bannersMapper.convert(fetchedAt, response))
                // The true flag is passed by every persistEntries call here, so every list store is
                // called the same way whatever the entry type.
                owner.bannerStore.persistEntries(fetchedAt, true, response.list)
            }
            is DiscoverEntryTextWithTipResponse -> {
                // Text-with-tip entries have no nested store, so only the header row is written.
                owner.discoverEntryDao.onDiscoverEntry(owner.textWithTipMapper.convert(fetchedAt, response))
            }
            is DiscoverEntryNearbyContentResponse -> {
                // Nearby content writes only the header row; no owner store is called.
                owner.discoverEntryDao.onDiscoverEntry(owner.nearbyContentMapper.convert(fetchedAt, response))
            }
            is DiscoverEntryWelriViaResponse -> {
                owner.discoverEntryDao.onDiscoverEntry(owner.welriViaMapper.convert(fetchedAt, response))
                // The list is written with the same fetchedAt as the header row, which ties the
                // two writes together.
                owner.welriViaStore.persistEntries(fetchedAt, true, response.list)
            }
            is DiscoverEntryRecommendUserResponse -> {
                owner.discoverEntryDao.onDiscoverEntry(owner.recommendUserMapper.convert(fetchedAt, response))
                owner.recommendUserStore.persistEntries(fetchedAt, true, response.list)
            }
            is DiscoverEntryMiddleBannerResponse -> {
                owner.discoverEntryDao.onDiscoverEntry(owner.middleBannerMapper.convert(fetchedAt, response))
                // Middle banner items go to the same bannerStore used by the banners branch, not
                // to a store of their own.
                owner.bannerStore.persistEntries(fetchedAt, true, response.list)
            }
            is DiscoverEntryRankingResponse -> {
                owner.discoverEntryDao.onDiscoverEntry(owner.rankingMapper.convert(fetchedAt, response))
                owner.rankingTabStore.persistEntries(fetchedAt, true, response.list)
            }
            is DiscoverEntryProductCategoryResponse -> {
                owner.discoverEntryDao.onDiscoverEntry(owner.productCategoryMapper.convert(fetchedAt, response))
                owner.productCategoryStore.persistEntries(fetchedAt, true, response.list)
            }
            is DiscoverEntryCoreContentResponse -> {
                owner.discoverEntryDao.onDiscoverEntry(owner.coreContentMapper.convert(fetchedAt, response))
                // Follows the content branch: a single nested item saved with the entry's
                // position.
                owner.coreContentStore.saveResponse(response.content, position, fetchedAt)
            }
            is DiscoverEntryCoreLivesResponse -> {
                owner.discoverEntryDao.onDiscoverEntry(owner.coreLiveMapper.convert(fetchedAt, response))
                owner.coreLiveStore.persistEntries(fetchedAt, true, response.list)
            }
            is DiscoverEntryNewTopBannerResponse -> {
                owner.discoverEntryDao.onDiscoverEntry(owner.newTopBannerMapper.convert(fetchedAt, response))
                owner.newTopBannerStore.persistEntries(fetchedAt, true, response.list)
            }
            is DiscoverEntryMenuListResponse -> {
                owner.discoverEntryDao.onDiscoverEntry(owner.menuListMapper.convert(fetchedAt, response))
                // Top and bottom lists are joined into one list, top first. For example, two top
                // items and three bottom items become five items, with the two top items leading.
                owner.menuStore.persistEntries(fetchedAt, true, response.topList + response.bottomList)
            }
            is DiscoverEntryWelveNorResponse -> {
                // The mapper's result is cast to DiscoverEntryEntity before it reaches the DAO; a
                // different runtime type would throw ClassCastException here.
                owner.discoverEntryDao.onDiscoverEntry(owner.welveNorMapper.convert(fetchedAt, response) as DiscoverEntryEntity)
                owner.welveNorStore.persistEntries(fetchedAt, true, response.list)
            }
            is DiscoverEntryShortsCurationResponse -> {
                owner.discoverEntryDao.onDiscoverEntry(owner.shortsCurationMapper.convert(fetchedAt, response))
                owner.shortsCurationStore.persistEntries(fetchedAt, true, response.list)
            }
            is DiscoverEntryShortsContentResponse -> {
                // Shorts content writes only the header row; no list store is called.
                owner.discoverEntryDao.onDiscoverEntry(owner.shortsContentMapper.convert(fetchedAt, response))
            }
            is DiscoverMediaCarouselResponse -> {
                // The lazily created mapper is resolved; its conversion is done inline below.
                owner.mediaTabLazy.value
                // The entity is built with 16 positional arguments: fetchedAt, viewId, viewType,
                // ten nulls, viewTitle in slot 14, mediaComponentSeq in slot 15 and null in slot
                // 16. Any change to the DiscoverEntryEntity constructor order shifts every literal
                // here.
                owner.discoverEntryDao.onDiscoverEntry(
                    DiscoverEntryEntity(
                        fetchedAt,
                        response.viewId,
                        response.viewType,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        response.viewTitle,
                        response.mediaComponentSeq,
                        null
                    )
                )
                // Carousel tab items are written with the same fetchedAt as the header row above.
                owner.mediaTabStore.persistEntries(fetchedAt, true, response.list)
            }
            is DiscoverMediaGridResponse -> {
                // Resolves the grid mapper, then builds an entity of exactly the same shape as the
                // carousel branch.
                owner.mediaGridLazy.value
                owner.discoverEntryDao.onDiscoverEntry(
                    DiscoverEntryEntity(
                        fetchedAt,
                        response.viewId,
                        response.viewType,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        response.viewTitle,
                        response.mediaComponentSeq,
                        null
                    )
                )
                // Grid items go to mediaTabStore, the same store the carousel branch writes to.
                owner.mediaTabStore.persistEntries(fetchedAt, true, response.list)
            }
            is DiscoverPromotionResponse -> {
                // Resolves the promotion mapper; the entity below is built directly rather than by
                // this mapper.
                owner.promotionLazy.value
                // Same layout as the media branches, except that slot 15 stays null because a
                // promotion carries no mediaComponentSeq.
                owner.discoverEntryDao.onDiscoverEntry(
                    DiscoverEntryEntity(
                        fetchedAt,
                        response.viewId,
                        response.viewType,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        response.viewTitle,
                        null,
                        null
                    )
                )
                // Promotion items are written with the same fetchedAt as the header row above.
                owner.promotionStore.persistEntries(fetchedAt, true, response.list)
            }
            is DiscoverStoryComponentResponse -> {
                // Resolves the story component mapper; the entity below is built directly rather
                // than by this mapper.
                owner.storyComponentLazy.value
                // Uses different slots from the media branches: scheme in slot 6, more in slot 11,
                // title in slot 14 and storyComponentSeq in slot 16, with every other field null.
                owner.discoverEntryDao.onDiscoverEntry(
                    DiscoverEntryEntity(
                        fetchedAt,
                        response.viewId,
                        response.viewType,
                        null,
                        null,
                        response.scheme,
                        null,
                        null,
                        null,
                        null,
                        response.more,
                        null,
                        null,
                        response.title,
                        null,
                        response.storyComponentSeq
                    )
                )
                // Story component items reuse welveNorStore, the same store the popular story
                // branch writes to.
                owner.welveNorStore.persistEntries(fetchedAt, true, response.list)
            }
        }
    }
}
