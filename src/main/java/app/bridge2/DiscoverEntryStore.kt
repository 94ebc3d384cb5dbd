/*
 * Persists a discover response by handing the write to a task instead of doing it inline. The
 * first four constructor arguments go to the MoreListWriter superclass. The remaining DAO,
 * per-type mappers and per-type list stores are exposed as public vals so DiscoverEntryStoreTask
 * can reach them through its owner reference. saveResponse wraps the response, this store, the
 * request time and the entry id in a task and passes it to transactionRunner.execute; the task
 * then picks mapper and store by response subtype. Four mappers are held lazily and built only on
 * first read.
 */
package app.bridge2

import app.data.dao.CommentEntryDao2
import app.data.dao.DiscoverEntryHandler
import app.data.dao.MoreListDao
import app.cache.convert.Executor2
import app.mapper2.DiscoverEntryBannersMapper
import app.mapper2.DiscoverEntryContentMapper
import app.mapper2.DiscoverEntryCoreContentMapper
import app.mapper2.DiscoverEntryCoreLivesMapper
import app.mapper2.DiscoverEntryMapper
import app.mapper2.DiscoverEntryMenuListMapper
import app.mapper2.DiscoverEntryMiddleBannerMapper
import app.mapper2.DiscoverEntryNearbyContentMapper
import app.mapper2.DiscoverEntryNewTopBannerMapper
import app.mapper2.DiscoverEntryWelveNorMapper
import app.mapper2.DiscoverEntryProductCategoryMapper
import app.mapper2.DiscoverEntryRankingMapper
import app.mapper2.DiscoverEntryRecommendUserMapper
import app.mapper2.DiscoverEntryShortsContentMapper
import app.mapper2.DiscoverEntryShortsCurationMapper
import app.mapper2.DiscoverEntryTextWithTipMapper
import app.mapper2.DiscoverMediaCarouselMapper
import app.mapper2.DiscoverMediaGridMapper
import app.mapper2.DiscoverPromotionMapper
import app.mapper2.DiscoverStoryComponentMapper
import app.mapper2.MoreListEntityMapper
import moreList.EntryDataStore
import moreList.MoreListWriter
import show.grip.data.api.responses.BannerEntryResponse
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.CoreContentEntryResponse
import show.grip.data.api.responses.CoreLiveEntryResponse
import show.grip.data.api.responses.DiscoverEntryResponse
import show.grip.data.api.responses.MenuEntryResponse
import show.grip.data.api.responses.WelveNorEntryResponse
import show.grip.data.api.responses.ProductCategoryEntryResponse
import show.grip.data.api.responses.RecommendUserResponse
import show.grip.data.api.responses.ShortsCurationEntryResponse
import show.grip.data.api.responses.WelriViaEntryResponse
import show.grip.data.api.responses.discover.carousel.MediaTabResponse
import show.grip.data.api.responses.discover.promotion.PromotionEntryResponse
import show.grip.data.api.responses.ranking.DiscoverRankingTabEntryResponse

/**
 * bannerEntryDataStore and newTopBannerEntryDataStore share the type
 * EntryDataStore<BannerEntryResponse>, so swapping them at the call site still compiles; they must
 * stay in this order to reach the branches that read bannerStore and newTopBannerStore
 * respectively.
 */
class DiscoverEntryStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    discoverEntryDao: DiscoverEntryHandler,
    discoverEntryContentResponseToDiscoverEntryEntity: DiscoverEntryContentMapper,
    discoverEntryBannersResponseToDiscoverEntryEntity: DiscoverEntryBannersMapper,
    discoverEntryTextWithTipResponseToDiscoverEntryEntity: DiscoverEntryTextWithTipMapper,
    discoverEntryNearbyContentResponseToDiscoverEntryEntity: DiscoverEntryNearbyContentMapper,
    discoverEntryWelriViaResponseToDiscoverEntryEntity: DiscoverEntryMapper,
    discoverEntryRecommendUserResponseToDiscoverEntryEntity: DiscoverEntryRecommendUserMapper,
    discoverEntryMiddleBannerResponseToDiscoverEntryEntity: DiscoverEntryMiddleBannerMapper,
    rankingEntryResponseToDiscoverEntryEntity: DiscoverEntryRankingMapper,
    discoverEntryProductCategoryResponseToDiscoverEntryEntity: DiscoverEntryProductCategoryMapper,
    discoverEntryCoreContentResponseToDiscoverEntryEntity: DiscoverEntryCoreContentMapper,
    discoverEntryCoreLiveEntryResponseToDiscoverEntryEntity: DiscoverEntryCoreLivesMapper,
    discoverEntryNewTopBannerResponseToDiscoverEntryEntity: DiscoverEntryNewTopBannerMapper,
    discoverEntryMenuListResponseToDiscoverEntryEntity: DiscoverEntryMenuListMapper,
    cardWelveNorResponseToDiscoverEntryEntity: DiscoverEntryWelveNorMapper,
    discoverEntryShortsCurationResponseToDiscoverEntryEntity: DiscoverEntryShortsCurationMapper,
    discoverEntryShortsContentResponseToDiscoverEntryEntity: DiscoverEntryShortsContentMapper,
    contentEntryDataStore: EntryDataStore<ContentEntryResponse>,
    bannerEntryDataStore: EntryDataStore<BannerEntryResponse>,
    welriViaEntryDataStore: EntryDataStore<WelriViaEntryResponse>,
    recommendUserEntryDataStore: EntryDataStore<RecommendUserResponse>,
    rankingTabEntryDataStore: EntryDataStore<DiscoverRankingTabEntryResponse>,
    productCategoryEntryDataStore: EntryDataStore<ProductCategoryEntryResponse>,
    coreContentEntryDataStore: EntryDataStore<CoreContentEntryResponse>,
    coreLiveEntryDataStore: EntryDataStore<CoreLiveEntryResponse>,
    newTopBannerEntryDataStore: EntryDataStore<BannerEntryResponse>,
    menuEntryDataStore: EntryDataStore<MenuEntryResponse>,
    welveNorDataStore: EntryDataStore<WelveNorEntryResponse>,
    shortsCurationDataStore: EntryDataStore<ShortsCurationEntryResponse>,
    mediaTabEntryDataStore: EntryDataStore<MediaTabResponse>,
    promotionEntryDataStore: EntryDataStore<PromotionEntryResponse>
) : MoreListWriter<DiscoverEntryResponse>(moreListDao, moreListResponseToMoreListEntity, entryDao, transactionRunner) {
    // Receives exactly one DiscoverEntryEntity header row per task run, from every branch except
    // the unknown-response one.
    val discoverEntryDao: DiscoverEntryHandler = discoverEntryDao

    // Each mapper turns (fetchedAt, typed response) into a DiscoverEntryEntity and is used by
    // exactly one branch of the task. The WelriVia mapper is typed as the plain
    // DiscoverEntryMapper.
    val contentMapper: DiscoverEntryContentMapper = discoverEntryContentResponseToDiscoverEntryEntity
    val bannersMapper: DiscoverEntryBannersMapper = discoverEntryBannersResponseToDiscoverEntryEntity
    val textWithTipMapper: DiscoverEntryTextWithTipMapper = discoverEntryTextWithTipResponseToDiscoverEntryEntity
    val nearbyContentMapper: DiscoverEntryNearbyContentMapper = discoverEntryNearbyContentResponseToDiscoverEntryEntity
    val welriViaMapper: DiscoverEntryMapper = discoverEntryWelriViaResponseToDiscoverEntryEntity
    val recommendUserMapper: DiscoverEntryRecommendUserMapper = discoverEntryRecommendUserResponseToDiscoverEntryEntity
    val middleBannerMapper: DiscoverEntryMiddleBannerMapper = discoverEntryMiddleBannerResponseToDiscoverEntryEntity
    val rankingMapper: DiscoverEntryRankingMapper = rankingEntryResponseToDiscoverEntryEntity
    val productCategoryMapper: DiscoverEntryProductCategoryMapper = discoverEntryProductCategoryResponseToDiscoverEntryEntity
    val coreContentMapper: DiscoverEntryCoreContentMapper = discoverEntryCoreContentResponseToDiscoverEntryEntity
    val coreLiveMapper: DiscoverEntryCoreLivesMapper = discoverEntryCoreLiveEntryResponseToDiscoverEntryEntity
    val newTopBannerMapper: DiscoverEntryNewTopBannerMapper = discoverEntryNewTopBannerResponseToDiscoverEntryEntity
    val menuListMapper: DiscoverEntryMenuListMapper = discoverEntryMenuListResponseToDiscoverEntryEntity
    val welveNorMapper: DiscoverEntryWelveNorMapper = cardWelveNorResponseToDiscoverEntryEntity
    val shortsCurationMapper: DiscoverEntryShortsCurationMapper = discoverEntryShortsCurationResponseToDiscoverEntryEntity
    val shortsContentMapper: DiscoverEntryShortsContentMapper = discoverEntryShortsContentResponseToDiscoverEntryEntity

    // Each store persists the nested list of an entry type. Some are shared across branches:
    // bannerStore takes both banners and middle-banner lists, mediaTabStore takes both media
    // carousel and media grid lists, and welveNorStore takes both WelveNor and story component
    // lists.
    val contentStore: EntryDataStore<ContentEntryResponse> = contentEntryDataStore
    val bannerStore: EntryDataStore<BannerEntryResponse> = bannerEntryDataStore
    val welriViaStore: EntryDataStore<WelriViaEntryResponse> = welriViaEntryDataStore
    val recommendUserStore: EntryDataStore<RecommendUserResponse> = recommendUserEntryDataStore
    val rankingTabStore: EntryDataStore<DiscoverRankingTabEntryResponse> = rankingTabEntryDataStore
    val productCategoryStore: EntryDataStore<ProductCategoryEntryResponse> = productCategoryEntryDataStore
    val coreContentStore: EntryDataStore<CoreContentEntryResponse> = coreContentEntryDataStore
    val coreLiveStore: EntryDataStore<CoreLiveEntryResponse> = coreLiveEntryDataStore
    // Separate from bannerStore despite the same element type; only the new-top-banner branch
    // writes here.
    val newTopBannerStore: EntryDataStore<BannerEntryResponse> = newTopBannerEntryDataStore
    val menuStore: EntryDataStore<MenuEntryResponse> = menuEntryDataStore
    val welveNorStore: EntryDataStore<WelveNorEntryResponse> = welveNorDataStore
    val shortsCurationStore: EntryDataStore<ShortsCurationEntryResponse> = shortsCurationDataStore
    val mediaTabStore: EntryDataStore<MediaTabResponse> = mediaTabEntryDataStore
    val promotionStore: EntryDataStore<PromotionEntryResponse> = promotionEntryDataStore

    // Kotlin's default lazy is synchronized, so each mapper is built once on first .value read
    // even if tasks run on several threads. The reads happen in the media carousel, media grid,
    // promotion and story component branches.
    val mediaTabLazy: Lazy<DiscoverMediaCarouselMapper> = lazy { DiscoverMediaCarouselMapper() }
    val mediaGridLazy: Lazy<DiscoverMediaGridMapper> = lazy { DiscoverMediaGridMapper() }
    val promotionLazy: Lazy<DiscoverPromotionMapper> = lazy { DiscoverPromotionMapper() }
    val storyComponentLazy: Lazy<DiscoverStoryComponentMapper> = lazy { DiscoverStoryComponentMapper() }

    // The task takes its Long arguments in a different order from this signature: requestTime
    // becomes fetchedAt and entryId becomes position. For example, saveResponse(r, 7, 1000) builds
    // a task with fetchedAt 1000 and position 7. Both are Long, so a swap would not be caught by
    // the compiler.
    override fun saveResponse(response: DiscoverEntryResponse, entryId: Long, requestTime: Long) {
        // Passing this as owner is what gives the task its mappers, stores and DAO.
        transactionRunner.execute(DiscoverEntryStoreTask(response, this, requestTime, entryId))
    }
}
