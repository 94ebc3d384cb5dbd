/*
 * Stores seven non-null providers as public final fields, checking each in parameter order with
 * its 1-based index before assigning it, and calls get() on none. Positions 1 to 4 are the shared
 * set and position 5 is a PromotionEntryDao provider. Positions 6 and 7 are EntryDataStore
 * providers for MediaResponse and ProductEntryResponse.
 */
package app.bridge2;

import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.data.dao.PromotionEntryDao;

import app.cache.convert.Executor2;

import app.mapper2.MoreListEntityMapper;

import moreList.EntryDataStore;

import show.grip.data.api.responses.ProductEntryResponse;
import show.grip.data.api.responses.discover.carousel.MediaResponse;


public final class ProductMediaFactory {
    public final javax.inject.Provider<MoreListDao> databaseProvider;
    public final javax.inject.Provider<MoreListEntityMapper> userRepositoryProvider;
    public final javax.inject.Provider<CommentEntryDao2> mediaCacheProvider;
    public final javax.inject.Provider<Executor2> executorProvider;
    public final javax.inject.Provider<PromotionEntryDao> promotionEntryDaoProvider;
    /**
     * Positions 6 and 7 hold stores of different element types, so swapping them at a call site
     * fails to compile instead of crossing the stores, unlike ContentFactory's two banner stores.
     */
    public final javax.inject.Provider<EntryDataStore<MediaResponse>> mediaListProvider;
    public final javax.inject.Provider<EntryDataStore<ProductEntryResponse>> productListProvider;

    public ProductMediaFactory(javax.inject.Provider<MoreListDao> databaseProvider,
            javax.inject.Provider<MoreListEntityMapper> userRepositoryProvider, javax.inject.Provider<CommentEntryDao2> mediaCacheProvider,
            javax.inject.Provider<Executor2> executorProvider, javax.inject.Provider<PromotionEntryDao> promotionEntryDaoProvider,
            javax.inject.Provider<EntryDataStore<MediaResponse>> mediaListProvider,
            javax.inject.Provider<EntryDataStore<ProductEntryResponse>> productListProvider) {
        // On a null the constructor throws and never returns, so no caller ever holds an instance
        // with a null field.
        checkNotNull(1, databaseProvider);
        this.databaseProvider = databaseProvider;
        checkNotNull(2, userRepositoryProvider);
        this.userRepositoryProvider = userRepositoryProvider;
        checkNotNull(3, mediaCacheProvider);
        this.mediaCacheProvider = mediaCacheProvider;
        checkNotNull(4, executorProvider);
        this.executorProvider = executorProvider;
        checkNotNull(5, promotionEntryDaoProvider);
        this.promotionEntryDaoProvider = promotionEntryDaoProvider;
        checkNotNull(6, mediaListProvider);
        this.mediaListProvider = mediaListProvider;
        checkNotNull(7, productListProvider);
        this.productListProvider = productListProvider;
    }

    /**
     * Message example: a null productListProvider gives a message ending in "Argument index: 7".
     */
    public static void checkNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }
}
