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
import util.ToStringHelper;

/**
 * Holds providers for the content repository; each one is checked for null and stored.
 */
public final class RepositoryFactory {
    public final oz.a_2<ExhibitionApi> coreProvider;
    public final oz.a_2<MoreListDao> moreListDaoProvider;
    public final oz.a_2<CommentEntryDao2> commentEntryDaoProvider;
    public final oz.a_2<ContentTagDao> contentTagDaoProvider;
    public final oz.a_2<ProductTagDao> productTagDaoProvider;
    public final oz.a_2<ContentExhibitionDao> contentExhibitionDaoProvider;
    public final oz.a_2<ProductExhibitionDao> productExhibitionDaoProvider;
    public final oz.a_2<EntryDataStore<ProductTagEntryResponse>> productTagListProvider;
    public final oz.a_2<EntryDataStore<ContentCategoryEntryResponse>> contentCategoryListProvider;
    public final oz.a_2<EntryDataStore<ProductEntryResponse>> productListProvider;
    public final oz.a_2<ContentCategoryMapper> contentCategoryMapperProvider;
    public final oz.a_2<ContentTagEntityToContentTagMapper> contentTagEntityMapperProvider;
    public final oz.a_2<ProductTagMapper> productTagMapperProvider;
    public final oz.a_2<ProductTagEntryMapper> productTagEntryMapperProvider;
    public final oz.a_2<ContentTagMapper> contentTagMapperProvider;
    public final oz.a_2<ProductTagToEntity> productTagToEntityProvider;
    public final oz.a_2<ContentExhibitionMapper> contentExhibitionMapperProvider;
    public final oz.a_2<ProductExhibitionMapper> productExhibitionMapperProvider;
    public final oz.a_2<ContentExhibitionToEntity> contentExhibitionToEntityProvider;
    public final oz.a_2<ProductExhibitionToEntity> productExhibitionToEntityProvider;
    public final oz.a_2<Executor2> executorProvider;
    public final oz.a_2<KeyIdCache> keyIdCacheProvider;

    public RepositoryFactory(
            oz.a_2<ExhibitionApi> coreProvider,
            oz.a_2<MoreListDao> moreListDaoProvider,
            oz.a_2<CommentEntryDao2> commentEntryDaoProvider,
            oz.a_2<ContentTagDao> contentTagDaoProvider,
            oz.a_2<ProductTagDao> productTagDaoProvider,
            oz.a_2<ContentExhibitionDao> contentExhibitionDaoProvider,
            oz.a_2<ProductExhibitionDao> productExhibitionDaoProvider,
            oz.a_2<EntryDataStore<ProductTagEntryResponse>> productTagListProvider,
            oz.a_2<EntryDataStore<ContentCategoryEntryResponse>> contentCategoryListProvider,
            oz.a_2<EntryDataStore<ProductEntryResponse>> productListProvider,
            oz.a_2<ContentCategoryMapper> contentCategoryMapperProvider,
            oz.a_2<ContentTagEntityToContentTagMapper> contentTagEntityMapperProvider,
            oz.a_2<ProductTagMapper> productTagMapperProvider,
            oz.a_2<ProductTagEntryMapper> productTagEntryMapperProvider,
            oz.a_2<ContentTagMapper> contentTagMapperProvider,
            oz.a_2<ProductTagToEntity> productTagToEntityProvider,
            oz.a_2<ContentExhibitionMapper> contentExhibitionMapperProvider,
            oz.a_2<ProductExhibitionMapper> productExhibitionMapperProvider,
            oz.a_2<ContentExhibitionToEntity> contentExhibitionToEntityProvider,
            oz.a_2<ProductExhibitionToEntity> productExhibitionToEntityProvider,
            oz.a_2<Executor2> executorProvider,
            oz.a_2<KeyIdCache> keyIdCacheProvider) {
        // Each check is given the 1-based position of its argument, so a null provider is reported
        // with its index. Index and argument must stay in the same order as the parameter list.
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
        checkNotNullArgument(21, executorProvider);
        this.executorProvider = executorProvider;
        checkNotNullArgument(22, keyIdCacheProvider);
        this.keyIdCacheProvider = keyIdCacheProvider;
    }

    /**
     * Throws NullPointerException naming the position of the null argument, for example index 3
     * for commentEntryDaoProvider.
     */
    public static void checkNotNullArgument(int index, Object argument) {
        if (argument == null) {
            // The message ends with the index added by withIndex, so a null sixth argument reports
            // index 6.
            throw new NullPointerException(ToStringHelper.withIndex(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
