package app.bridge2;

import app.data.dao.CommentEntryDao2;
import app.data.dao.DiscoverEntryHandler;
import app.data.dao.MoreListDao;

import app.cache.convert.Executor2;

import app.mapper2.DiscoverEntryBannersMapper;
import app.mapper2.DiscoverEntryContentMapper;
import app.mapper2.DiscoverEntryCoreContentMapper;
import app.mapper2.DiscoverEntryCoreLivesMapper;
import app.mapper2.DiscoverEntryMapper;
import app.mapper2.DiscoverEntryMenuListMapper;
import app.mapper2.DiscoverEntryMiddleBannerMapper;
import app.mapper2.DiscoverEntryNearbyContentMapper;
import app.mapper2.DiscoverEntryNewTopBannerMapper;
import app.mapper2.DiscoverEntryWelveNorMapper;
import app.mapper2.DiscoverEntryProductCategoryMapper;
import app.mapper2.DiscoverEntryRankingMapper;
import app.mapper2.DiscoverEntryRecommendUserMapper;
import app.mapper2.DiscoverEntryShortsContentMapper;
import app.mapper2.DiscoverEntryShortsCurationMapper;
import app.mapper2.DiscoverEntryTextWithTipMapper;
import app.mapper2.MoreListEntityMapper;

import moreList.EntryDataStore;

import show.grip.data.api.responses.BannerEntryResponse;
import show.grip.data.api.responses.ContentEntryResponse;
import show.grip.data.api.responses.CoreContentEntryResponse;
import show.grip.data.api.responses.CoreLiveEntryResponse;
import show.grip.data.api.responses.MenuEntryResponse;
import show.grip.data.api.responses.WelveNorEntryResponse;
import show.grip.data.api.responses.ProductCategoryEntryResponse;
import show.grip.data.api.responses.RecommendUserResponse;
import show.grip.data.api.responses.ShortsCurationEntryResponse;
import show.grip.data.api.responses.WelriViaEntryResponse;
import show.grip.data.api.responses.discover.carousel.MediaTabResponse;
import show.grip.data.api.responses.discover.promotion.PromotionEntryResponse;
import show.grip.data.api.responses.ranking.DiscoverRankingTabEntryResponse;

import app.util.ToStringHelper;

/**
 * Holds the providers for every discover entry type, null-checked in order at construction.
 */
public final class ContentFactory {
    public final oz.a_2<MoreListDao> databaseProvider;
    public final oz.a_2<MoreListEntityMapper> userRepositoryProvider;
    public final oz.a_2<CommentEntryDao2> commentEntryDaoProvider;
    public final oz.a_2<Executor2> executorProvider;
    public final oz.a_2<DiscoverEntryHandler> discoverEntryHandlerProvider;
    public final oz.a_2<DiscoverEntryContentMapper> contentMapperProvider;
    public final oz.a_2<DiscoverEntryBannersMapper> bannersMapperProvider;
    public final oz.a_2<DiscoverEntryTextWithTipMapper> textWithTipMapperProvider;
    public final oz.a_2<DiscoverEntryNearbyContentMapper> nearbyContentMapperProvider;
    public final oz.a_2<DiscoverEntryMapper> entryMapperProvider;
    public final oz.a_2<DiscoverEntryRecommendUserMapper> recommendUserMapperProvider;
    public final oz.a_2<DiscoverEntryMiddleBannerMapper> middleBannerMapperProvider;
    public final oz.a_2<DiscoverEntryRankingMapper> rankingMapperProvider;
    public final oz.a_2<DiscoverEntryProductCategoryMapper> productCategoryMapperProvider;
    public final oz.a_2<DiscoverEntryCoreContentMapper> coreContentMapperProvider;
    public final oz.a_2<DiscoverEntryCoreLivesMapper> coreLivesMapperProvider;
    public final oz.a_2<DiscoverEntryNewTopBannerMapper> newTopBannerMapperProvider;
    public final oz.a_2<DiscoverEntryMenuListMapper> menuListMapperProvider;
    public final oz.a_2<DiscoverEntryWelveNorMapper> welveNorMapperProvider;
    public final oz.a_2<DiscoverEntryShortsCurationMapper> shortsCurationMapperProvider;
    public final oz.a_2<DiscoverEntryShortsContentMapper> shortsContentMapperProvider;
    public final oz.a_2<EntryDataStore<ContentEntryResponse>> contentStoreProvider;
    public final oz.a_2<EntryDataStore<BannerEntryResponse>> bannerStoreProvider;
    public final oz.a_2<EntryDataStore<WelriViaEntryResponse>> welriViaStoreProvider;
    public final oz.a_2<EntryDataStore<RecommendUserResponse>> recommendUserStoreProvider;
    public final oz.a_2<EntryDataStore<DiscoverRankingTabEntryResponse>> rankingTabStoreProvider;
    public final oz.a_2<EntryDataStore<ProductCategoryEntryResponse>> productCategoryStoreProvider;
    public final oz.a_2<EntryDataStore<CoreContentEntryResponse>> coreContentStoreProvider;
    public final oz.a_2<EntryDataStore<CoreLiveEntryResponse>> coreLiveStoreProvider;
    /**
     * Has the same type as bannerStoreProvider, so swapping the two at a call site compiles
     * without error.
     */
    public final oz.a_2<EntryDataStore<BannerEntryResponse>> secondBannerStoreProvider;
    public final oz.a_2<EntryDataStore<MenuEntryResponse>> menuStoreProvider;
    public final oz.a_2<EntryDataStore<WelveNorEntryResponse>> welveNorStoreProvider;
    public final oz.a_2<EntryDataStore<ShortsCurationEntryResponse>> shortsCurationStoreProvider;
    public final oz.a_2<EntryDataStore<MediaTabResponse>> mediaTabStoreProvider;
    public final oz.a_2<EntryDataStore<PromotionEntryResponse>> promotionStoreProvider;

    public ContentFactory(oz.a_2<MoreListDao> databaseProvider, oz.a_2<MoreListEntityMapper> userRepositoryProvider,
            oz.a_2<CommentEntryDao2> commentEntryDaoProvider, oz.a_2<Executor2> executorProvider,
            oz.a_2<DiscoverEntryHandler> discoverEntryHandlerProvider,
            oz.a_2<DiscoverEntryContentMapper> contentMapperProvider,
            oz.a_2<DiscoverEntryBannersMapper> bannersMapperProvider,
            oz.a_2<DiscoverEntryTextWithTipMapper> textWithTipMapperProvider,
            oz.a_2<DiscoverEntryNearbyContentMapper> nearbyContentMapperProvider,
            oz.a_2<DiscoverEntryMapper> entryMapperProvider,
            oz.a_2<DiscoverEntryRecommendUserMapper> recommendUserMapperProvider,
            oz.a_2<DiscoverEntryMiddleBannerMapper> middleBannerMapperProvider,
            oz.a_2<DiscoverEntryRankingMapper> rankingMapperProvider,
            oz.a_2<DiscoverEntryProductCategoryMapper> productCategoryMapperProvider,
            oz.a_2<DiscoverEntryCoreContentMapper> coreContentMapperProvider,
            oz.a_2<DiscoverEntryCoreLivesMapper> coreLivesMapperProvider,
            oz.a_2<DiscoverEntryNewTopBannerMapper> newTopBannerMapperProvider,
            oz.a_2<DiscoverEntryMenuListMapper> menuListMapperProvider,
            oz.a_2<DiscoverEntryWelveNorMapper> welveNorMapperProvider,
            oz.a_2<DiscoverEntryShortsCurationMapper> shortsCurationMapperProvider,
            oz.a_2<DiscoverEntryShortsContentMapper> shortsContentMapperProvider,
            oz.a_2<EntryDataStore<ContentEntryResponse>> contentStoreProvider,
            oz.a_2<EntryDataStore<BannerEntryResponse>> bannerStoreProvider,
            oz.a_2<EntryDataStore<WelriViaEntryResponse>> welriViaStoreProvider,
            oz.a_2<EntryDataStore<RecommendUserResponse>> recommendUserStoreProvider,
            oz.a_2<EntryDataStore<DiscoverRankingTabEntryResponse>> rankingTabStoreProvider,
            oz.a_2<EntryDataStore<ProductCategoryEntryResponse>> productCategoryStoreProvider,
            oz.a_2<EntryDataStore<CoreContentEntryResponse>> coreContentStoreProvider,
            oz.a_2<EntryDataStore<CoreLiveEntryResponse>> coreLiveStoreProvider,
            oz.a_2<EntryDataStore<BannerEntryResponse>> secondBannerStoreProvider,
            oz.a_2<EntryDataStore<MenuEntryResponse>> menuStoreProvider,
            oz.a_2<EntryDataStore<WelveNorEntryResponse>> welveNorStoreProvider,
            oz.a_2<EntryDataStore<ShortsCurationEntryResponse>> shortsCurationStoreProvider,
            oz.a_2<EntryDataStore<MediaTabResponse>> mediaTabStoreProvider,
            oz.a_2<EntryDataStore<PromotionEntryResponse>> promotionStoreProvider) {
        // Each index matches the argument's position, so reordering parameters means renumbering
        // these checks.
        checkNotNull(1, databaseProvider);
        this.databaseProvider = databaseProvider;
        checkNotNull(2, userRepositoryProvider);
        this.userRepositoryProvider = userRepositoryProvider;
        checkNotNull(3, commentEntryDaoProvider);
        this.commentEntryDaoProvider = commentEntryDaoProvider;
        checkNotNull(4, executorProvider);
        this.executorProvider = executorProvider;
        checkNotNull(5, discoverEntryHandlerProvider);
        this.discoverEntryHandlerProvider = discoverEntryHandlerProvider;
        checkNotNull(6, contentMapperProvider);
        this.contentMapperProvider = contentMapperProvider;
        checkNotNull(7, bannersMapperProvider);
        this.bannersMapperProvider = bannersMapperProvider;
        checkNotNull(8, textWithTipMapperProvider);
        this.textWithTipMapperProvider = textWithTipMapperProvider;
        checkNotNull(9, nearbyContentMapperProvider);
        this.nearbyContentMapperProvider = nearbyContentMapperProvider;
        checkNotNull(10, entryMapperProvider);
        this.entryMapperProvider = entryMapperProvider;
        checkNotNull(11, recommendUserMapperProvider);
        this.recommendUserMapperProvider = recommendUserMapperProvider;
        checkNotNull(12, middleBannerMapperProvider);
        this.middleBannerMapperProvider = middleBannerMapperProvider;
        checkNotNull(13, rankingMapperProvider);
        this.rankingMapperProvider = rankingMapperProvider;
        checkNotNull(14, productCategoryMapperProvider);
        this.productCategoryMapperProvider = productCategoryMapperProvider;
        checkNotNull(15, coreContentMapperProvider);
        this.coreContentMapperProvider = coreContentMapperProvider;
        checkNotNull(16, coreLivesMapperProvider);
        this.coreLivesMapperProvider = coreLivesMapperProvider;
        checkNotNull(17, newTopBannerMapperProvider);
        this.newTopBannerMapperProvider = newTopBannerMapperProvider;
        checkNotNull(18, menuListMapperProvider);
        this.menuListMapperProvider = menuListMapperProvider;
        checkNotNull(19, welveNorMapperProvider);
        this.welveNorMapperProvider = welveNorMapperProvider;
        checkNotNull(20, shortsCurationMapperProvider);
        this.shortsCurationMapperProvider = shortsCurationMapperProvider;
        checkNotNull(21, shortsContentMapperProvider);
        this.shortsContentMapperProvider = shortsContentMapperProvider;
        checkNotNull(22, contentStoreProvider);
        this.contentStoreProvider = contentStoreProvider;
        checkNotNull(23, bannerStoreProvider);
        this.bannerStoreProvider = bannerStoreProvider;
        checkNotNull(24, welriViaStoreProvider);
        this.welriViaStoreProvider = welriViaStoreProvider;
        checkNotNull(25, recommendUserStoreProvider);
        this.recommendUserStoreProvider = recommendUserStoreProvider;
        checkNotNull(26, rankingTabStoreProvider);
        this.rankingTabStoreProvider = rankingTabStoreProvider;
        checkNotNull(27, productCategoryStoreProvider);
        this.productCategoryStoreProvider = productCategoryStoreProvider;
        checkNotNull(28, coreContentStoreProvider);
        this.coreContentStoreProvider = coreContentStoreProvider;
        checkNotNull(29, coreLiveStoreProvider);
        this.coreLiveStoreProvider = coreLiveStoreProvider;
        checkNotNull(30, secondBannerStoreProvider);
        this.secondBannerStoreProvider = secondBannerStoreProvider;
        checkNotNull(31, menuStoreProvider);
        this.menuStoreProvider = menuStoreProvider;
        checkNotNull(32, welveNorStoreProvider);
        this.welveNorStoreProvider = welveNorStoreProvider;
        checkNotNull(33, shortsCurationStoreProvider);
        this.shortsCurationStoreProvider = shortsCurationStoreProvider;
        checkNotNull(34, mediaTabStoreProvider);
        this.mediaTabStoreProvider = mediaTabStoreProvider;
        checkNotNull(35, promotionStoreProvider);
        this.promotionStoreProvider = promotionStoreProvider;
    }

    /**
     * Throws with the 1-based argument index so a null binding can be traced to its parameter.
     */
    public static void checkNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
