/*
 * Collects the twenty-one dependency providers a home screen store needs: DAOs, an executor, a set
 * of store-entry mappers, and entry data stores typed by response class. The constructor
 * null-checks every argument in parameter order and stores it in a public final field, so
 * construction is the only place validation happens. No provider is called here, so building this
 * object obtains none of the underlying instances; callers read the fields and call get() when
 * they need one.
 */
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
 * All fields are final and assigned once, so a reference cannot be swapped later; what each
 * provider returns on get() is decided by its binding, not by this class.
 */
public final class HomeScreenFactory2 {
    /**
     * The first four providers have the same types as the first four in the other screen factories
     * of this package and are checked as indexes 1 to 4.
     */
    public final javax.inject.Provider<MoreListDao> sessionProvider;
    public final javax.inject.Provider<MoreListEntityMapper> moreListEntityMapperProvider;
    public final javax.inject.Provider<CommentEntryDao2> commentEntryDaoProvider;
    public final javax.inject.Provider<Executor2> executorProvider;
    /**
     * Index 5, and the only DAO provider here besides the four shared ones.
     */
    public final javax.inject.Provider<StoreEntryDao> storeEntryDaoProvider;
    /**
     * Indexes 6 to 16 are the store-entry mappers, one provider per mapper type, each carrying
     * that mapper type as its generic parameter.
     */
    public final javax.inject.Provider<StoreEntryTopicsMapper> storeEntryTopicsMapperProvider;
    public final javax.inject.Provider<StoreEntryTagsMapper> storeEntryTagsMapperProvider;
    public final javax.inject.Provider<StoreEntryProductMapper> storeEntryProductMapperProvider;
    public final javax.inject.Provider<StoreEntryItemProductsMapper> storeEntryItemProductsMapperProvider;
    public final javax.inject.Provider<StoreEntryCartMapper> storeEntryCartMapperProvider;
    public final javax.inject.Provider<StoreEntryReviewedProductsMapper> storeEntryReviewedProductsMapperProvider;
    public final javax.inject.Provider<StoreEntryPriceFilterMapper> storeEntryPriceFilterMapperProvider;
    public final javax.inject.Provider<StoreEntryNewProductsMapper> storeEntryNewProductsMapperProvider;
    public final javax.inject.Provider<StoreEntryTitleMapper> storeEntryTitleMapperProvider;
    public final javax.inject.Provider<StoreEntryBannerMapper> storeEntryBannerMapperProvider;
    public final javax.inject.Provider<StoreEntryHistoryMapper> storeEntryHistoryMapperProvider;
    /**
     * Indexes 17 to 21 are entry data stores that differ only by their response type argument;
     * swapping two of these at the call site is caught by the compiler, not by the null checks,
     * since erasure removes the argument at runtime.
     */
    public final javax.inject.Provider<EntryDataStore<ProductEntryResponse>> productEntryDataStoreProvider;
    public final javax.inject.Provider<EntryDataStore<ProductTagEntryResponse>> productTagEntryDataStoreProvider;
    public final javax.inject.Provider<EntryDataStore<TopicEntryResponse>> topicEntryDataStoreProvider;
    public final javax.inject.Provider<EntryDataStore<PriceFilterEntryResponse>> priceFilterEntryDataStoreProvider;
    public final javax.inject.Provider<EntryDataStore<BannerEntryResponse>> bannerEntryDataStoreProvider;

    /**
     * Parameter order is the contract with whoever builds this object: the index in each
     * null-check message equals the parameter's one-based position.
     */
    public HomeScreenFactory2(javax.inject.Provider<MoreListDao> sessionprovider, javax.inject.Provider<MoreListEntityMapper> moreListEntityMapperProvider, javax.inject.Provider<CommentEntryDao2> commentEntryDaoProvider,
                              javax.inject.Provider<Executor2> executorProvider, javax.inject.Provider<StoreEntryDao> storeEntryDaoProvider, javax.inject.Provider<StoreEntryTopicsMapper> storeEntryTopicsMapperProvider,
                              javax.inject.Provider<StoreEntryTagsMapper> storeEntryTagsMapperProvider, javax.inject.Provider<StoreEntryProductMapper> storeEntryProductMapperProvider,
                              javax.inject.Provider<StoreEntryItemProductsMapper> storeEntryItemProductsMapperProvider, javax.inject.Provider<StoreEntryCartMapper> storeEntryCartMapperProvider,
                              javax.inject.Provider<StoreEntryReviewedProductsMapper> storeEntryReviewedProductsMapperProvider, javax.inject.Provider<StoreEntryPriceFilterMapper> storeEntryPriceFilterMapperProvider,
                              javax.inject.Provider<StoreEntryNewProductsMapper> storeEntryNewProductsMapperProvider, javax.inject.Provider<StoreEntryTitleMapper> storeEntryTitleMapperProvider,
                              javax.inject.Provider<StoreEntryBannerMapper> storeEntryBannerMapperProvider, javax.inject.Provider<StoreEntryHistoryMapper> storeEntryHistoryMapperProvider,
                              javax.inject.Provider<EntryDataStore<ProductEntryResponse>> productEntryDataStoreProvider, javax.inject.Provider<EntryDataStore<ProductTagEntryResponse>> productTagEntryDataStoreProvider,
                              javax.inject.Provider<EntryDataStore<TopicEntryResponse>> topicEntryDataStoreProvider, javax.inject.Provider<EntryDataStore<PriceFilterEntryResponse>> priceFilterEntryDataStoreProvider, javax.inject.Provider<EntryDataStore<BannerEntryResponse>> bannerEntryDataStoreProvider) {
        // The first null argument aborts construction and later arguments are not examined, so a
        // null first argument reports index 1 even if others are also null.
        checkNotNull(1, sessionprovider);
        this.sessionProvider = sessionprovider;
        checkNotNull(2, moreListEntityMapperProvider);
        this.moreListEntityMapperProvider = moreListEntityMapperProvider;
        checkNotNull(3, commentEntryDaoProvider);
        this.commentEntryDaoProvider = commentEntryDaoProvider;
        checkNotNull(4, executorProvider);
        this.executorProvider = executorProvider;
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
        // Worked example: passing null for storeEntryCartMapperProvider throws with a message
        // ending in "Argument index: 10", after indexes 1 to 9 have already been assigned on an
        // object that is never returned.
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
        // The data store providers are checked last, 17 through 21, in the same order as their
        // fields.
        checkNotNull(17, productEntryDataStoreProvider);
        this.productEntryDataStoreProvider = productEntryDataStoreProvider;
        checkNotNull(18, productTagEntryDataStoreProvider);
        this.productTagEntryDataStoreProvider = productTagEntryDataStoreProvider;
        checkNotNull(19, topicEntryDataStoreProvider);
        this.topicEntryDataStoreProvider = topicEntryDataStoreProvider;
        checkNotNull(20, priceFilterEntryDataStoreProvider);
        this.priceFilterEntryDataStoreProvider = priceFilterEntryDataStoreProvider;
        // Index 21 is the last parameter; adding a parameter means extending this chain with index
        // 22 so messages stay aligned with positions.
        checkNotNull(21, bannerEntryDataStoreProvider);
        this.bannerEntryDataStoreProvider = bannerEntryDataStoreProvider;
    }

    /**
     * Throws NullPointerException with the index appended to a fixed message; non-null arguments
     * return silently and are not inspected further.
     */
    public static void checkNotNull(int i, Object obj) {
        if (obj == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        }
    }
}
