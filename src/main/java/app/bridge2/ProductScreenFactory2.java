/*
 * Holds eight providers for a product screen: the four shared ones, a content DAO and mapper, and
 * product and user entry data stores. The constructor rejects any null argument by its position,
 * then keeps each provider in a public final field for later get() calls.
 */
package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.CommentEntryDao2;
import app.data.dao.ContentEntryDao;
import app.data.dao.MoreListDao;
import app.mapper2.CoreContentEntryMapper;
import app.mapper2.MoreListEntityMapper;
import moreList.EntryDataStore;

import show.grip.data.api.responses.ProductEntryResponse;
import show.grip.data.api.responses.UserEntryResponse;

public final class ProductScreenFactory2 {
    public final javax.inject.Provider<MoreListDao> sessionProvider;
    /**
     * Field names here do not follow the held types: configProvider holds the MoreListEntityMapper
     * provider, dataProvider the CommentEntryDao2, contextProvider the Executor2, networkProvider
     * the ContentEntryDao and cacheProvider the CoreContentEntryMapper.
     */
    public final javax.inject.Provider<MoreListEntityMapper> configProvider;
    public final javax.inject.Provider<CommentEntryDao2> dataProvider;
    public final javax.inject.Provider<Executor2> contextProvider;
    public final javax.inject.Provider<ContentEntryDao> networkProvider;
    public final javax.inject.Provider<CoreContentEntryMapper> cacheProvider;
    public final javax.inject.Provider<EntryDataStore<ProductEntryResponse>> productEntryProvider;
    public final javax.inject.Provider<EntryDataStore<UserEntryResponse>> userEntryProvider;

    public ProductScreenFactory2(javax.inject.Provider<MoreListDao> sessionprovider, javax.inject.Provider<MoreListEntityMapper> configProvider, javax.inject.Provider<CommentEntryDao2> dataProvider, javax.inject.Provider<Executor2> contextProvider, javax.inject.Provider<ContentEntryDao> networkProvider, javax.inject.Provider<CoreContentEntryMapper> cacheProvider, javax.inject.Provider<EntryDataStore<ProductEntryResponse>> productEntryProvider, javax.inject.Provider<EntryDataStore<UserEntryResponse>> userEntryProvider) {
        // Indexes follow parameter order, so a null userEntryProvider reports 8 and a null
        // networkProvider reports 5.
        checkNotNull(1, sessionprovider);
        this.sessionProvider = sessionprovider;
        checkNotNull(2, configProvider);
        this.configProvider = configProvider;
        checkNotNull(3, dataProvider);
        this.dataProvider = dataProvider;
        checkNotNull(4, contextProvider);
        this.contextProvider = contextProvider;
        checkNotNull(5, networkProvider);
        this.networkProvider = networkProvider;
        checkNotNull(6, cacheProvider);
        this.cacheProvider = cacheProvider;
        checkNotNull(7, productEntryProvider);
        this.productEntryProvider = productEntryProvider;
        checkNotNull(8, userEntryProvider);
        this.userEntryProvider = userEntryProvider;
    }

    /**
     * Only the index tells arguments apart; the message carries no parameter name.
     */
    public static void checkNotNull(int i, Object obj) {
        if (obj == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        }
    }
}
