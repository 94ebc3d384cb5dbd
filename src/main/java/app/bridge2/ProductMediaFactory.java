package app.bridge2;

import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import app.data.dao.PromotionEntryDao;

import app.cache.convert.Executor2;

import app.mapper2.MoreListEntityMapper;

import moreList.EntryDataStore;

import show.grip.data.api.responses.ProductEntryResponse;
import show.grip.data.api.responses.discover.carousel.MediaResponse;

import app.util.ToStringHelper;

/**
 * Holds seven providers, each null-checked in order at construction.
 */
public final class ProductMediaFactory {
    public final oz.a_2<MoreListDao> databaseProvider;
    public final oz.a_2<MoreListEntityMapper> userRepositoryProvider;
    public final oz.a_2<CommentEntryDao2> mediaCacheProvider;
    public final oz.a_2<Executor2> executorProvider;
    public final oz.a_2<PromotionEntryDao> promotionEntryDaoProvider;
    public final oz.a_2<EntryDataStore<MediaResponse>> mediaListProvider;
    public final oz.a_2<EntryDataStore<ProductEntryResponse>> productListProvider;

    public ProductMediaFactory(oz.a_2<MoreListDao> databaseProvider,
            oz.a_2<MoreListEntityMapper> userRepositoryProvider, oz.a_2<CommentEntryDao2> mediaCacheProvider,
            oz.a_2<Executor2> executorProvider, oz.a_2<PromotionEntryDao> promotionEntryDaoProvider,
            oz.a_2<EntryDataStore<MediaResponse>> mediaListProvider,
            oz.a_2<EntryDataStore<ProductEntryResponse>> productListProvider) {
        // Each index is the parameter's 1-based position; reordering parameters means renumbering
        // these checks.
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
     * Throws with the index of the null argument in the message.
     */
    public static void checkNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
