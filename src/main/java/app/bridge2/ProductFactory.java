/*
 * Stores seven non-null providers as public final fields, checking each in parameter order with
 * its 1-based index and calling get() on none. The shared four fill positions 1 to 4. After them
 * come a PriceFilterEntryDao2 provider, an EntryDataStore<ProductEntryResponse> provider and a
 * PriceFilterEntryToEntity provider.
 */
package app.bridge2;

import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.data.dao.PriceFilterEntryDao2;

import app.cache.convert.Executor2;

import app.mapper2.MoreListEntityMapper;
import app.mapper2.PriceFilterEntryToEntity;

import moreList.EntryDataStore;

import show.grip.data.api.responses.ProductEntryResponse;


public final class ProductFactory {
    public final javax.inject.Provider<MoreListDao> databaseProvider;
    public final javax.inject.Provider<MoreListEntityMapper> userRepositoryProvider;
    /**
     * A CommentEntryDao2 provider; other factories here hold the same type as
     * commentEntryDaoProvider, mediaCacheProvider or searchCacheProvider.
     */
    public final javax.inject.Provider<CommentEntryDao2> productCacheProvider;
    public final javax.inject.Provider<Executor2> executorProvider;
    public final javax.inject.Provider<PriceFilterEntryDao2> priceFilterEntryDaoProvider;
    public final javax.inject.Provider<EntryDataStore<ProductEntryResponse>> productEntryStoreProvider;
    public final javax.inject.Provider<PriceFilterEntryToEntity> priceFilterEntryMapperProvider;

    public ProductFactory(javax.inject.Provider<MoreListDao> databaseProvider, javax.inject.Provider<MoreListEntityMapper> userRepositoryProvider,
            javax.inject.Provider<CommentEntryDao2> productCacheProvider, javax.inject.Provider<Executor2> executorProvider,
            javax.inject.Provider<PriceFilterEntryDao2> priceFilterEntryDaoProvider,
            javax.inject.Provider<EntryDataStore<ProductEntryResponse>> productEntryStoreProvider,
            javax.inject.Provider<PriceFilterEntryToEntity> priceFilterEntryMapperProvider) {
        // Construction stops at the first failing check, so nulls at positions 3 and 6 report only
        // index 3.
        checkNotNull(1, databaseProvider);
        this.databaseProvider = databaseProvider;
        checkNotNull(2, userRepositoryProvider);
        this.userRepositoryProvider = userRepositoryProvider;
        checkNotNull(3, productCacheProvider);
        this.productCacheProvider = productCacheProvider;
        checkNotNull(4, executorProvider);
        this.executorProvider = executorProvider;
        checkNotNull(5, priceFilterEntryDaoProvider);
        this.priceFilterEntryDaoProvider = priceFilterEntryDaoProvider;
        checkNotNull(6, productEntryStoreProvider);
        this.productEntryStoreProvider = productEntryStoreProvider;
        checkNotNull(7, priceFilterEntryMapperProvider);
        this.priceFilterEntryMapperProvider = priceFilterEntryMapperProvider;
    }

    /**
     * Throws only for null, and uses the index just in the message, e.g. a null
     * priceFilterEntryMapperProvider gives "Argument index: 7".
     */
    public static void checkNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }
}
