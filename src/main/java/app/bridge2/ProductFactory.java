package app.bridge2;

import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.data.dao.PriceFilterEntryDao2;

import app.cache.convert.Executor2;

import app.mapper2.MoreListEntityMapper;
import app.mapper2.PriceFilterEntryToEntity;

import moreList.EntryDataStore;

import show.grip.data.api.responses.ProductEntryResponse;

import app.util.ToStringHelper;

/**
 * Holds seven providers, each null-checked in order at construction.
 */
public final class ProductFactory {
    public final oz.a_2<MoreListDao> databaseProvider;
    public final oz.a_2<MoreListEntityMapper> userRepositoryProvider;
    public final oz.a_2<CommentEntryDao2> productCacheProvider;
    public final oz.a_2<Executor2> executorProvider;
    public final oz.a_2<PriceFilterEntryDao2> priceFilterEntryDaoProvider;
    public final oz.a_2<EntryDataStore<ProductEntryResponse>> productEntryStoreProvider;
    public final oz.a_2<PriceFilterEntryToEntity> priceFilterEntryMapperProvider;

    public ProductFactory(oz.a_2<MoreListDao> databaseProvider, oz.a_2<MoreListEntityMapper> userRepositoryProvider,
            oz.a_2<CommentEntryDao2> productCacheProvider, oz.a_2<Executor2> executorProvider,
            oz.a_2<PriceFilterEntryDao2> priceFilterEntryDaoProvider,
            oz.a_2<EntryDataStore<ProductEntryResponse>> productEntryStoreProvider,
            oz.a_2<PriceFilterEntryToEntity> priceFilterEntryMapperProvider) {
        // Each index is the parameter's 1-based position; reordering parameters means renumbering
        // these checks.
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
     * Throws with the index of the null argument in the message.
     */
    public static void checkNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
