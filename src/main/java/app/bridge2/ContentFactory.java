/*
 * Holds thirty-five dependency providers as public final fields for other code to read and call
 * get() on. The constructor only stores them and calls get() on none, so no DAO, mapper or store
 * is built when this object is made. Each argument goes through checkNotNull with its 1-based
 * position just before its field is set, so a null provider stops construction with a
 * NullPointerException naming that position. The fields come in three runs, in constructor order:
 * five data and executor providers, sixteen DiscoverEntry mapper providers and fourteen
 * EntryDataStore providers.
 */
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


/**
 * Final and without setters, so the providers it exposes never change once it is built; whether
 * get() on one hands out a new or a shared instance depends on that provider's own binding.
 */
public final class ContentFactory {
    /**
     * Positions 1 to 4 are MoreListDao, MoreListEntityMapper, CommentEntryDao2 and Executor2, in
     * that order; the same four types open MediaFactory, ProductFactory, ProductMediaFactory and
     * SearchFactory in this package.
     */
    public final javax.inject.Provider<MoreListDao> databaseProvider;
    /**
     * Despite its name this field carries a MoreListEntityMapper provider, so go by the type when
     * wiring it.
     */
    public final javax.inject.Provider<MoreListEntityMapper> userRepositoryProvider;
    public final javax.inject.Provider<CommentEntryDao2> commentEntryDaoProvider;
    public final javax.inject.Provider<Executor2> executorProvider;
    /**
     * Position 5 is the only DiscoverEntryHandler provider; in each sibling factory position 5
     * holds a different handler, DAO or inserter type.
     */
    public final javax.inject.Provider<DiscoverEntryHandler> discoverEntryHandlerProvider;
    /**
     * Positions 6 to 21 hold one provider per DiscoverEntry mapper type, and each type appears
     * once, so a dependency graph can bind them by type alone.
     */
    public final javax.inject.Provider<DiscoverEntryContentMapper> contentMapperProvider;
    public final javax.inject.Provider<DiscoverEntryBannersMapper> bannersMapperProvider;
    public final javax.inject.Provider<DiscoverEntryTextWithTipMapper> textWithTipMapperProvider;
    public final javax.inject.Provider<DiscoverEntryNearbyContentMapper> nearbyContentMapperProvider;
    public final javax.inject.Provider<DiscoverEntryMapper> entryMapperProvider;
    public final javax.inject.Provider<DiscoverEntryRecommendUserMapper> recommendUserMapperProvider;
    public final javax.inject.Provider<DiscoverEntryMiddleBannerMapper> middleBannerMapperProvider;
    public final javax.inject.Provider<DiscoverEntryRankingMapper> rankingMapperProvider;
    public final javax.inject.Provider<DiscoverEntryProductCategoryMapper> productCategoryMapperProvider;
    public final javax.inject.Provider<DiscoverEntryCoreContentMapper> coreContentMapperProvider;
    public final javax.inject.Provider<DiscoverEntryCoreLivesMapper> coreLivesMapperProvider;
    public final javax.inject.Provider<DiscoverEntryNewTopBannerMapper> newTopBannerMapperProvider;
    public final javax.inject.Provider<DiscoverEntryMenuListMapper> menuListMapperProvider;
    public final javax.inject.Provider<DiscoverEntryWelveNorMapper> welveNorMapperProvider;
    public final javax.inject.Provider<DiscoverEntryShortsCurationMapper> shortsCurationMapperProvider;
    public final javax.inject.Provider<DiscoverEntryShortsContentMapper> shortsContentMapperProvider;
    /**
     * Positions 22 to 35 hold EntryDataStore providers keyed by response type; they cover thirteen
     * distinct types because BannerEntryResponse appears twice.
     */
    public final javax.inject.Provider<EntryDataStore<ContentEntryResponse>> contentStoreProvider;
    /**
     * Shares its exact type with secondBannerStoreProvider at position 30, so only constructor
     * position tells the two apart: swapping them at a call site compiles and runs but crosses the
     * two stores.
     */
    public final javax.inject.Provider<EntryDataStore<BannerEntryResponse>> bannerStoreProvider;
    public final javax.inject.Provider<EntryDataStore<WelriViaEntryResponse>> welriViaStoreProvider;
    public final javax.inject.Provider<EntryDataStore<RecommendUserResponse>> recommendUserStoreProvider;
    public final javax.inject.Provider<EntryDataStore<DiscoverRankingTabEntryResponse>> rankingTabStoreProvider;
    public final javax.inject.Provider<EntryDataStore<ProductCategoryEntryResponse>> productCategoryStoreProvider;
    public final javax.inject.Provider<EntryDataStore<CoreContentEntryResponse>> coreContentStoreProvider;
    public final javax.inject.Provider<EntryDataStore<CoreLiveEntryResponse>> coreLiveStoreProvider;
    /**
     * Second EntryDataStore<BannerEntryResponse> provider, at position 30; its twin is
     * bannerStoreProvider at position 23.
     */
    public final javax.inject.Provider<EntryDataStore<BannerEntryResponse>> secondBannerStoreProvider;
    public final javax.inject.Provider<EntryDataStore<MenuEntryResponse>> menuStoreProvider;
    public final javax.inject.Provider<EntryDataStore<WelveNorEntryResponse>> welveNorStoreProvider;
    public final javax.inject.Provider<EntryDataStore<ShortsCurationEntryResponse>> shortsCurationStoreProvider;
    public final javax.inject.Provider<EntryDataStore<MediaTabResponse>> mediaTabStoreProvider;
    public final javax.inject.Provider<EntryDataStore<PromotionEntryResponse>> promotionStoreProvider;

    /**
     * Takes the providers in field declaration order. Because most parameter types differ,
     * swapping two arguments usually fails to compile, but the two banner store slots are the
     * exception. Checks run one at a time from index 1 upward, so with several nulls only the
     * lowest is reported: nulls at positions 9 and 30 give "Argument index: 9".
     */
    public ContentFactory(javax.inject.Provider<MoreListDao> databaseProvider, javax.inject.Provider<MoreListEntityMapper> userRepositoryProvider,
            javax.inject.Provider<CommentEntryDao2> commentEntryDaoProvider, javax.inject.Provider<Executor2> executorProvider,
            javax.inject.Provider<DiscoverEntryHandler> discoverEntryHandlerProvider,
            javax.inject.Provider<DiscoverEntryContentMapper> contentMapperProvider,
            javax.inject.Provider<DiscoverEntryBannersMapper> bannersMapperProvider,
            javax.inject.Provider<DiscoverEntryTextWithTipMapper> textWithTipMapperProvider,
            javax.inject.Provider<DiscoverEntryNearbyContentMapper> nearbyContentMapperProvider,
            javax.inject.Provider<DiscoverEntryMapper> entryMapperProvider,
            javax.inject.Provider<DiscoverEntryRecommendUserMapper> recommendUserMapperProvider,
            javax.inject.Provider<DiscoverEntryMiddleBannerMapper> middleBannerMapperProvider,
            javax.inject.Provider<DiscoverEntryRankingMapper> rankingMapperProvider,
            javax.inject.Provider<DiscoverEntryProductCategoryMapper> productCategoryMapperProvider,
            javax.inject.Provider<DiscoverEntryCoreContentMapper> coreContentMapperProvider,
            javax.inject.Provider<DiscoverEntryCoreLivesMapper> coreLivesMapperProvider,
            javax.inject.Provider<DiscoverEntryNewTopBannerMapper> newTopBannerMapperProvider,
            javax.inject.Provider<DiscoverEntryMenuListMapper> menuListMapperProvider,
            javax.inject.Provider<DiscoverEntryWelveNorMapper> welveNorMapperProvider,
            javax.inject.Provider<DiscoverEntryShortsCurationMapper> shortsCurationMapperProvider,
            javax.inject.Provider<DiscoverEntryShortsContentMapper> shortsContentMapperProvider,
            javax.inject.Provider<EntryDataStore<ContentEntryResponse>> contentStoreProvider,
            javax.inject.Provider<EntryDataStore<BannerEntryResponse>> bannerStoreProvider,
            javax.inject.Provider<EntryDataStore<WelriViaEntryResponse>> welriViaStoreProvider,
            javax.inject.Provider<EntryDataStore<RecommendUserResponse>> recommendUserStoreProvider,
            javax.inject.Provider<EntryDataStore<DiscoverRankingTabEntryResponse>> rankingTabStoreProvider,
            javax.inject.Provider<EntryDataStore<ProductCategoryEntryResponse>> productCategoryStoreProvider,
            javax.inject.Provider<EntryDataStore<CoreContentEntryResponse>> coreContentStoreProvider,
            javax.inject.Provider<EntryDataStore<CoreLiveEntryResponse>> coreLiveStoreProvider,
            javax.inject.Provider<EntryDataStore<BannerEntryResponse>> secondBannerStoreProvider,
            javax.inject.Provider<EntryDataStore<MenuEntryResponse>> menuStoreProvider,
            javax.inject.Provider<EntryDataStore<WelveNorEntryResponse>> welveNorStoreProvider,
            javax.inject.Provider<EntryDataStore<ShortsCurationEntryResponse>> shortsCurationStoreProvider,
            javax.inject.Provider<EntryDataStore<MediaTabResponse>> mediaTabStoreProvider,
            javax.inject.Provider<EntryDataStore<PromotionEntryResponse>> promotionStoreProvider) {
        // The check comes before the assignment, so a null throws before its field is touched, and
        // because the constructor then never returns, no caller can reach the half-filled object.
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
        // From index 22 on, the checked arguments are the EntryDataStore providers.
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
        // Index 30 here and index 23 above both check a BannerEntryResponse store provider, so the
        // index in the error message is the only way to tell which banner store was null.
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
        // Index 35 is the last check; reaching the end means every field holds a non-null
        // provider, though nothing here checks what each provider's get() returns.
        checkNotNull(35, promotionStoreProvider);
        this.promotionStoreProvider = promotionStoreProvider;
    }

    /**
     * Public and static, so it can be called without an instance. It returns normally for any
     * non-null value and reads index only to build the message, so a wrong index gives a wrong
     * message and has no other effect. Example: checkNotNull(12, null) throws with a message
     * ending in "Argument index: 12".
     */
    public static void checkNotNull(int index, Object argument) {
        if (argument == null) {
            // The index is appended by plain string concatenation with no bounds check, so a
            // negative or out-of-range index prints as given.
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }
}
