package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.data.dao.StoreEntryDao;
import app.mapper2.MoreListEntityMapper;
import app.mapper2.StoreEntryBannerMapper;
import app.mapper2.StoreEntryCartMapper;
import app.mapper2.StoreEntryItemProductsMapper;
import app.mapper2.StoreEntryHistoryMapper;
import app.mapper2.StoreEntryNewProductsMapper;
import app.mapper2.StoreEntryPriceFilterMapper;
import app.mapper2.StoreEntryProductMapper;
import app.mapper2.StoreEntryReviewedProductsMapper;
import app.mapper2.StoreEntryTagsMapper;
import app.mapper2.StoreEntryTitleMapper;
import app.mapper2.StoreEntryTopicsMapper;
import moreList.EntryDataStore;

import show.grip.data.api.responses.BannerEntryResponse;
import show.grip.data.api.responses.PriceFilterEntryResponse;
import show.grip.data.api.responses.ProductEntryResponse;
import show.grip.data.api.responses.ProductTagEntryResponse;
import show.grip.data.api.responses.TopicEntryResponse;

/**
 * Stores twenty-one providers for the home screen's DAOs, mappers and entry data stores, all
 * required to be non-null.
 */
public final class HomeScreenFactory2 {
    public final oz.a_2<MoreListDao> sessionProvider;
    public final oz.a_2<MoreListEntityMapper> moreListEntityMapperProvider;
    public final oz.a_2<CommentEntryDao2> commentEntryDaoProvider;
    public final oz.a_2<Executor2> executorProvider;
    public final oz.a_2<StoreEntryDao> storeEntryDaoProvider;
    public final oz.a_2<StoreEntryTopicsMapper> storeEntryTopicsMapperProvider;
    public final oz.a_2<StoreEntryTagsMapper> storeEntryTagsMapperProvider;
    public final oz.a_2<StoreEntryProductMapper> storeEntryProductMapperProvider;
    public final oz.a_2<StoreEntryItemProductsMapper> storeEntryItemProductsMapperProvider;
    public final oz.a_2<StoreEntryCartMapper> storeEntryCartMapperProvider;
    public final oz.a_2<StoreEntryReviewedProductsMapper> storeEntryReviewedProductsMapperProvider;
    public final oz.a_2<StoreEntryPriceFilterMapper> storeEntryPriceFilterMapperProvider;
    public final oz.a_2<StoreEntryNewProductsMapper> storeEntryNewProductsMapperProvider;
    public final oz.a_2<StoreEntryTitleMapper> storeEntryTitleMapperProvider;
    public final oz.a_2<StoreEntryBannerMapper> storeEntryBannerMapperProvider;
    public final oz.a_2<StoreEntryHistoryMapper> storeEntryHistoryMapperProvider;
    public final oz.a_2<EntryDataStore<ProductEntryResponse>> productEntryDataStoreProvider;
    public final oz.a_2<EntryDataStore<ProductTagEntryResponse>> productTagEntryDataStoreProvider;
    public final oz.a_2<EntryDataStore<TopicEntryResponse>> topicEntryDataStoreProvider;
    public final oz.a_2<EntryDataStore<PriceFilterEntryResponse>> priceFilterEntryDataStoreProvider;
    public final oz.a_2<EntryDataStore<BannerEntryResponse>> bannerEntryDataStoreProvider;

    public HomeScreenFactory2(oz.a_2<MoreListDao> sessionprovider, oz.a_2<MoreListEntityMapper> moreListEntityMapperProvider, oz.a_2<CommentEntryDao2> commentEntryDaoProvider,
                              oz.a_2<Executor2> executorProvider, oz.a_2<StoreEntryDao> storeEntryDaoProvider, oz.a_2<StoreEntryTopicsMapper> storeEntryTopicsMapperProvider,
                              oz.a_2<StoreEntryTagsMapper> storeEntryTagsMapperProvider, oz.a_2<StoreEntryProductMapper> storeEntryProductMapperProvider,
                              oz.a_2<StoreEntryItemProductsMapper> storeEntryItemProductsMapperProvider, oz.a_2<StoreEntryCartMapper> storeEntryCartMapperProvider,
                              oz.a_2<StoreEntryReviewedProductsMapper> storeEntryReviewedProductsMapperProvider, oz.a_2<StoreEntryPriceFilterMapper> storeEntryPriceFilterMapperProvider,
                              oz.a_2<StoreEntryNewProductsMapper> storeEntryNewProductsMapperProvider, oz.a_2<StoreEntryTitleMapper> storeEntryTitleMapperProvider,
                              oz.a_2<StoreEntryBannerMapper> storeEntryBannerMapperProvider, oz.a_2<StoreEntryHistoryMapper> storeEntryHistoryMapperProvider,
                              oz.a_2<EntryDataStore<ProductEntryResponse>> productEntryDataStoreProvider, oz.a_2<EntryDataStore<ProductTagEntryResponse>> productTagEntryDataStoreProvider,
                              oz.a_2<EntryDataStore<TopicEntryResponse>> topicEntryDataStoreProvider, oz.a_2<EntryDataStore<PriceFilterEntryResponse>> priceFilterEntryDataStoreProvider, oz.a_2<EntryDataStore<BannerEntryResponse>> bannerEntryDataStoreProvider) {
        // Indexes run 1 to 21 in parameter order; adding or reordering a parameter means
        // renumbering every later check so error messages keep pointing at the right argument.
        checkNotNull(1, sessionprovider);
        this.sessionProvider = sessionprovider;
        checkNotNull(2, moreListEntityMapperProvider);
        this.moreListEntityMapperProvider = moreListEntityMapperProvider;
        checkNotNull(3, commentEntryDaoProvider);
        this.commentEntryDaoProvider = commentEntryDaoProvider;
        checkNotNull(4, executorProvider);
        this.executorProvider = executorProvider;
        // From index 5 on, the providers are specific to this factory; indexes 1 to 4 repeat the
        // same four shared dependencies used by the other factories in this package.
        checkNotNull(5, storeEntryDaoProvider);
        this.storeEntryDaoProvider = storeEntryDaoProvider;
        checkNotNull(6, storeEntryTopicsMapperProvider);
        this.storeEntryTopicsMapperProvider = storeEntryTopicsMapperProvider;
        checkNotNull(7, storeEntryTagsMapperProvider);
        this.storeEntryTagsMapperProvider = storeEntryTagsMapperProvider;
        checkNotNull(8, storeEntryProductMapperProvider);
        this.storeEntryProductMapperProvider = storeEntryProductMapperProvider;
        checkNotNull(9, storeEntryItemProductsMapperProvider);
        this.storeEntryItemProductsMapperProvider = storeEntryItemProductsMapperProvider;
        checkNotNull(10, storeEntryCartMapperProvider);
        this.storeEntryCartMapperProvider = storeEntryCartMapperProvider;
        checkNotNull(11, storeEntryReviewedProductsMapperProvider);
        this.storeEntryReviewedProductsMapperProvider = storeEntryReviewedProductsMapperProvider;
        checkNotNull(12, storeEntryPriceFilterMapperProvider);
        this.storeEntryPriceFilterMapperProvider = storeEntryPriceFilterMapperProvider;
        checkNotNull(13, storeEntryNewProductsMapperProvider);
        this.storeEntryNewProductsMapperProvider = storeEntryNewProductsMapperProvider;
        checkNotNull(14, storeEntryTitleMapperProvider);
        this.storeEntryTitleMapperProvider = storeEntryTitleMapperProvider;
        checkNotNull(15, storeEntryBannerMapperProvider);
        this.storeEntryBannerMapperProvider = storeEntryBannerMapperProvider;
        checkNotNull(16, storeEntryHistoryMapperProvider);
        this.storeEntryHistoryMapperProvider = storeEntryHistoryMapperProvider;
        // The five data store providers, indexes 17 to 21, are each typed by a different response
        // class, so they cannot be swapped without a compile error.
        checkNotNull(17, productEntryDataStoreProvider);
        this.productEntryDataStoreProvider = productEntryDataStoreProvider;
        checkNotNull(18, productTagEntryDataStoreProvider);
        this.productTagEntryDataStoreProvider = productTagEntryDataStoreProvider;
        checkNotNull(19, topicEntryDataStoreProvider);
        this.topicEntryDataStoreProvider = topicEntryDataStoreProvider;
        checkNotNull(20, priceFilterEntryDataStoreProvider);
        this.priceFilterEntryDataStoreProvider = priceFilterEntryDataStoreProvider;
        checkNotNull(21, bannerEntryDataStoreProvider);
        this.bannerEntryDataStoreProvider = bannerEntryDataStoreProvider;
    }

    /**
     * Throws NullPointerException with the given index in its message; non-null values pass.
     */
    public static void checkNotNull(int i, Object obj) {
        if (obj == null) {
            throw new NullPointerException(strings.ToStringHelper.concat(i, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
