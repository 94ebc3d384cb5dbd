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

/**
 * Holds the four shared providers plus topic DAO, product and banner data stores and a topic
 * mapper, all required to be non-null.
 */
public final class SearchScreenFactory2 {
    public final oz.a_2<MoreListDao> sessionProvider;
    public final oz.a_2<MoreListEntityMapper> moreListEntityMapperProvider;
    public final oz.a_2<CommentEntryDao2> commentEntryDaoProvider;
    public final oz.a_2<Executor2> executorProvider;
    public final oz.a_2<TopicEntryDao> topicEntryDaoProvider;
    public final oz.a_2<EntryDataStore<ProductEntryResponse>> productEntryDataStoreProvider;
    public final oz.a_2<EntryDataStore<BannerEntryResponse>> bannerEntryDataStoreProvider;
    public final oz.a_2<TopicEntryMapper> topicEntryMapperProvider;

    /**
     * The topic mapper comes last, at index 8, after the data stores rather than beside the topic
     * DAO; reports follow this parameter order.
     */
    public SearchScreenFactory2(oz.a_2<MoreListDao> sessionprovider, oz.a_2<MoreListEntityMapper> moreListEntityMapperProvider, oz.a_2<CommentEntryDao2> commentEntryDaoProvider, oz.a_2<Executor2> executorProvider, oz.a_2<TopicEntryDao> topicEntryDaoProvider, oz.a_2<EntryDataStore<ProductEntryResponse>> productEntryDataStoreProvider, oz.a_2<EntryDataStore<BannerEntryResponse>> bannerEntryDataStoreProvider, oz.a_2<TopicEntryMapper> topicEntryMapperProvider) {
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
     * Throws NullPointerException naming the index; non-null values pass.
     */
    public static void checkNotNull(int i, Object obj) {
        if (obj == null) {
            throw new NullPointerException(strings.ToStringHelper.concat(i, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
