/*
 * Stores twenty-two javax.inject.Provider instances: an exhibition API, several DAOs, entry data
 * stores, mappers, an executor and a key-id cache. The constructor checks each argument for null
 * before assigning its final field. A successfully built instance therefore holds no null
 * provider, and a partly supplied one is never returned. Each provider's get() can be called later
 * to obtain its object on demand; this class itself keeps only the references.
 */
package app.feed3;

import api.contentqna.ExhibitionApi;
import app.data.dao.CommentEntryDao2;
import app.data.dao.ContentExhibitionDao;
import app.data.dao.ContentTagDao;
import app.data.dao.MoreListDao;
import app.data.dao.ProductExhibitionDao;
import app.data.dao.ProductTagDao;
import app.cache.KeyIdCache;
import app.cache.convert.Executor2;
import app.mapper.ContentCategoryMapper;
import app.mapper.ContentExhibitionMapper;
import app.mapper.ProductExhibitionMapper;
import app.mapper.ProductTagEntryMapper;
import app.mapper.ProductTagMapper;
import app.mapper.ContentTagEntityToContentTagMapper;
import app.mapper2.ContentExhibitionToEntity;
import app.mapper2.ContentTagMapper;
import app.mapper2.ProductExhibitionToEntity;
import app.mapper2.ProductTagToEntity;
import moreList.EntryDataStore;
import show.grip.data.api.responses.ContentCategoryEntryResponse;
import show.grip.data.api.responses.ProductEntryResponse;
import show.grip.data.api.responses.ProductTagEntryResponse;
import app.util.ToStringHelper;

public final class RepositoryFactory {
    /**
     * Provider of ExhibitionApi; like every field here it is final and non-null once construction
     * completes.
     */
    public final javax.inject.Provider<ExhibitionApi> coreProvider;
    /**
     * DAO providers run from here through productExhibitionDaoProvider and are stored unchanged
     * for later get() calls.
     */
    public final javax.inject.Provider<MoreListDao> moreListDaoProvider;
    public final javax.inject.Provider<CommentEntryDao2> commentEntryDaoProvider;
    public final javax.inject.Provider<ContentTagDao> contentTagDaoProvider;
    public final javax.inject.Provider<ProductTagDao> productTagDaoProvider;
    public final javax.inject.Provider<ContentExhibitionDao> contentExhibitionDaoProvider;
    public final javax.inject.Provider<ProductExhibitionDao> productExhibitionDaoProvider;
    /**
     * Entry data stores, one per response type: product tags, content categories and products,
     * which are arguments 8 to 10.
     */
    public final javax.inject.Provider<EntryDataStore<ProductTagEntryResponse>> productTagListProvider;
    public final javax.inject.Provider<EntryDataStore<ContentCategoryEntryResponse>> contentCategoryListProvider;
    public final javax.inject.Provider<EntryDataStore<ProductEntryResponse>> productListProvider;
    /**
     * Mapper providers run from here through productExhibitionToEntityProvider, one field per
     * mapper type, matching arguments 11 to 20.
     */
    public final javax.inject.Provider<ContentCategoryMapper> contentCategoryMapperProvider;
    public final javax.inject.Provider<ContentTagEntityToContentTagMapper> contentTagEntityMapperProvider;
    public final javax.inject.Provider<ProductTagMapper> productTagMapperProvider;
    public final javax.inject.Provider<ProductTagEntryMapper> productTagEntryMapperProvider;
    public final javax.inject.Provider<ContentTagMapper> contentTagMapperProvider;
    public final javax.inject.Provider<ProductTagToEntity> productTagToEntityProvider;
    public final javax.inject.Provider<ContentExhibitionMapper> contentExhibitionMapperProvider;
    public final javax.inject.Provider<ProductExhibitionMapper> productExhibitionMapperProvider;
    public final javax.inject.Provider<ContentExhibitionToEntity> contentExhibitionToEntityProvider;
    public final javax.inject.Provider<ProductExhibitionToEntity> productExhibitionToEntityProvider;
    /**
     * Executor2 provider; it is stored like the others, and this class starts no threads itself.
     */
    public final javax.inject.Provider<Executor2> executorProvider;
    /**
     * KeyIdCache provider, the last constructor argument and index 22 in the null-check messages.
     */
    public final javax.inject.Provider<KeyIdCache> keyIdCacheProvider;

    public RepositoryFactory(
            javax.inject.Provider<ExhibitionApi> coreProvider,
            javax.inject.Provider<MoreListDao> moreListDaoProvider,
            javax.inject.Provider<CommentEntryDao2> commentEntryDaoProvider,
            javax.inject.Provider<ContentTagDao> contentTagDaoProvider,
            javax.inject.Provider<ProductTagDao> productTagDaoProvider,
            javax.inject.Provider<ContentExhibitionDao> contentExhibitionDaoProvider,
            javax.inject.Provider<ProductExhibitionDao> productExhibitionDaoProvider,
            javax.inject.Provider<EntryDataStore<ProductTagEntryResponse>> productTagListProvider,
            javax.inject.Provider<EntryDataStore<ContentCategoryEntryResponse>> contentCategoryListProvider,
            javax.inject.Provider<EntryDataStore<ProductEntryResponse>> productListProvider,
            javax.inject.Provider<ContentCategoryMapper> contentCategoryMapperProvider,
            javax.inject.Provider<ContentTagEntityToContentTagMapper> contentTagEntityMapperProvider,
            javax.inject.Provider<ProductTagMapper> productTagMapperProvider,
            javax.inject.Provider<ProductTagEntryMapper> productTagEntryMapperProvider,
            javax.inject.Provider<ContentTagMapper> contentTagMapperProvider,
            javax.inject.Provider<ProductTagToEntity> productTagToEntityProvider,
            javax.inject.Provider<ContentExhibitionMapper> contentExhibitionMapperProvider,
            javax.inject.Provider<ProductExhibitionMapper> productExhibitionMapperProvider,
            javax.inject.Provider<ContentExhibitionToEntity> contentExhibitionToEntityProvider,
            javax.inject.Provider<ProductExhibitionToEntity> productExhibitionToEntityProvider,
            javax.inject.Provider<Executor2> executorProvider,
            javax.inject.Provider<KeyIdCache> keyIdCacheProvider) {
        // Checks run in parameter order with indexes 1 to 22, so the index in a
        // NullPointerException names the parameter position. Example: null passed as
        // productTagDaoProvider throws with index 5; the constructor aborts, and fields after it
        // are never assigned.
        checkNotNullArgument(1, coreProvider);
        this.coreProvider = coreProvider;
        checkNotNullArgument(2, moreListDaoProvider);
        this.moreListDaoProvider = moreListDaoProvider;
        checkNotNullArgument(3, commentEntryDaoProvider);
        this.commentEntryDaoProvider = commentEntryDaoProvider;
        checkNotNullArgument(4, contentTagDaoProvider);
        this.contentTagDaoProvider = contentTagDaoProvider;
        checkNotNullArgument(5, productTagDaoProvider);
        this.productTagDaoProvider = productTagDaoProvider;
        checkNotNullArgument(6, contentExhibitionDaoProvider);
        this.contentExhibitionDaoProvider = contentExhibitionDaoProvider;
        checkNotNullArgument(7, productExhibitionDaoProvider);
        this.productExhibitionDaoProvider = productExhibitionDaoProvider;
        checkNotNullArgument(8, productTagListProvider);
        this.productTagListProvider = productTagListProvider;
        checkNotNullArgument(9, contentCategoryListProvider);
        this.contentCategoryListProvider = contentCategoryListProvider;
        checkNotNullArgument(10, productListProvider);
        this.productListProvider = productListProvider;
        // From index 11 on the arguments are mappers; a null at any of them still aborts the whole
        // construction.
        checkNotNullArgument(11, contentCategoryMapperProvider);
        this.contentCategoryMapperProvider = contentCategoryMapperProvider;
        checkNotNullArgument(12, contentTagEntityMapperProvider);
        this.contentTagEntityMapperProvider = contentTagEntityMapperProvider;
        checkNotNullArgument(13, productTagMapperProvider);
        this.productTagMapperProvider = productTagMapperProvider;
        checkNotNullArgument(14, productTagEntryMapperProvider);
        this.productTagEntryMapperProvider = productTagEntryMapperProvider;
        checkNotNullArgument(15, contentTagMapperProvider);
        this.contentTagMapperProvider = contentTagMapperProvider;
        checkNotNullArgument(16, productTagToEntityProvider);
        this.productTagToEntityProvider = productTagToEntityProvider;
        checkNotNullArgument(17, contentExhibitionMapperProvider);
        this.contentExhibitionMapperProvider = contentExhibitionMapperProvider;
        checkNotNullArgument(18, productExhibitionMapperProvider);
        this.productExhibitionMapperProvider = productExhibitionMapperProvider;
        checkNotNullArgument(19, contentExhibitionToEntityProvider);
        this.contentExhibitionToEntityProvider = contentExhibitionToEntityProvider;
        checkNotNullArgument(20, productExhibitionToEntityProvider);
        this.productExhibitionToEntityProvider = productExhibitionToEntityProvider;
        // Indexes 21 and 22 close the list; a new parameter needs a check with the next index plus
        // its field assignment.
        checkNotNullArgument(21, executorProvider);
        this.executorProvider = executorProvider;
        checkNotNullArgument(22, keyIdCacheProvider);
        this.keyIdCacheProvider = keyIdCacheProvider;
    }

    /**
     * Static and stateless null guard; PairFactory, ServiceFactory and UserFactory each declare
     * their own copy with the same body.
     */
    public static void checkNotNullArgument(int index, Object argument) {
        // Only a null reference fails; get() is not called here, so whether the provider yields a
        // usable object is not checked.
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
