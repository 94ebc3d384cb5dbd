/*
 * Holds eight providers for a search screen: the four shared ones, a topic DAO and mapper, and
 * product and banner entry data stores. The constructor null-checks each argument in parameter
 * order and stores it; beyond that and its static check helper the class has no behaviour.
 */
package app.bridge2;

import app.cache.convert.Executor2;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.data.dao.TopicEntryDao;
import app.mapper2.MoreListEntityMapper;
import app.mapper2.TopicEntryMapper;
import moreList.EntryDataStore;

import show.grip.data.api.responses.BannerEntryResponse;
import show.grip.data.api.responses.ProductEntryResponse;

public final class SearchScreenFactory2 {
    public final javax.inject.Provider<MoreListDao> sessionProvider;
    public final javax.inject.Provider<MoreListEntityMapper> moreListEntityMapperProvider;
    public final javax.inject.Provider<CommentEntryDao2> commentEntryDaoProvider;
    public final javax.inject.Provider<Executor2> executorProvider;
    /**
     * Index 5 in the null-check order, while its mapper counterpart topicEntryMapperProvider comes
     * last at index 8, after the two data stores.
     */
    public final javax.inject.Provider<TopicEntryDao> topicEntryDaoProvider;
    public final javax.inject.Provider<EntryDataStore<ProductEntryResponse>> productEntryDataStoreProvider;
    public final javax.inject.Provider<EntryDataStore<BannerEntryResponse>> bannerEntryDataStoreProvider;
    public final javax.inject.Provider<TopicEntryMapper> topicEntryMapperProvider;

    /**
     * Field declaration order matches parameter order, so index n in an error message is both the
     * nth parameter and the nth field.
     */
    public SearchScreenFactory2(javax.inject.Provider<MoreListDao> sessionprovider, javax.inject.Provider<MoreListEntityMapper> moreListEntityMapperProvider, javax.inject.Provider<CommentEntryDao2> commentEntryDaoProvider, javax.inject.Provider<Executor2> executorProvider, javax.inject.Provider<TopicEntryDao> topicEntryDaoProvider, javax.inject.Provider<EntryDataStore<ProductEntryResponse>> productEntryDataStoreProvider, javax.inject.Provider<EntryDataStore<BannerEntryResponse>> bannerEntryDataStoreProvider, javax.inject.Provider<TopicEntryMapper> topicEntryMapperProvider) {
        // Construction stops at the first null and no later argument is checked; a null
        // bannerEntryDataStoreProvider reports 7.
        checkNotNull(1, sessionprovider);
        this.sessionProvider = sessionprovider;
        checkNotNull(2, moreListEntityMapperProvider);
        this.moreListEntityMapperProvider = moreListEntityMapperProvider;
        checkNotNull(3, commentEntryDaoProvider);
        this.commentEntryDaoProvider = commentEntryDaoProvider;
        checkNotNull(4, executorProvider);
        this.executorProvider = executorProvider;
        checkNotNull(5, topicEntryDaoProvider);
        this.topicEntryDaoProvider = topicEntryDaoProvider;
        checkNotNull(6, productEntryDataStoreProvider);
        this.productEntryDataStoreProvider = productEntryDataStoreProvider;
        checkNotNull(7, bannerEntryDataStoreProvider);
        this.bannerEntryDataStoreProvider = bannerEntryDataStoreProvider;
        checkNotNull(8, topicEntryMapperProvider);
        this.topicEntryMapperProvider = topicEntryMapperProvider;
    }

    /**
     * Only the index varies in the message; non-null arguments pass through untouched.
     */
    public static void checkNotNull(int i, Object obj) {
        if (obj == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        }
    }
}
