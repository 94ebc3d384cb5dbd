/*
 * Stores thirty-two javax.inject providers for a review feed: a review API, filter and count
 * caches, many DAOs, a review feed entry data store and pager, mappers, a KeyIdCache and an
 * Executor2. The constructor takes raw Provider parameters in one order, then null-checks and
 * assigns the fields in a different order. Each check index names a field position rather than an
 * argument position. No get() is called, so construction builds nothing, and the first null in
 * check order throws a NullPointerException from checkNotNull.
 */
package app.feed3;

import api.contentqna.ReviewApi;
import app.cache.KeyIdCache;
import app.mapper2.CommentEntryToEntity;
import app.mapper2.ReplyEntryMapper;
import app.mapper2.ReviewDetailMapper;
import app.mapper2.ReviewDetailProductMapper;
import app.mapper2.ReviewDetailUserTupleMapper;
import app.mapper2.SearchPagingMapper;
import app.mapper2.UserEntryMapper2;
import app.data.dao.CommentEntryDao;
import app.data.dao.CommentEntryDao2;
import app.data.dao.CommentEntryListInfoDao;
import app.data.dao.MoreListDao;
import app.data.dao.ProductDao;
import app.data.dao.ReplyDao;
import app.data.dao.ReviewDetailDao;
import app.data.dao.ReviewEntryDao2;
import app.data.dao.UserDao;
import app.data.dao.UserEntryDao;
import app.datastore.ReviewFilterCache;
import app.datastore.SearchResultCountCache;
import app.di.AppComponent;
import app.cache.convert.Executor2;
import javax.inject.Provider;
import app.mapper.CommentEntryViewWithRelationMapper;
import app.mapper.ReviewCategoryCacheMapper;
import app.mapper.ReviewCategoryResponseMapper;
import app.mapper.ReviewDetailMapper2;
import app.mapper.ReviewFeedEntryMapper;
import app.mapper.ReviewFeedViewMapper;
import app.mapper.ReviewFilterCacheMapper;
import app.mapper.ReviewFilterMapper;
import paging.EntryPager;
import show.grip.data.api.responses.ReviewFeedEntryResponse;
import moreList.EntryDataStore;
import app.util.ToStringHelper;

// @AutoFactory factory; every provider is checked for null when it is passed in

public final class ReviewFeedFactory {
    /**
     * Index 1 and argument 1; up to reviewSortProvider at index 23, argument position and check
     * index agree.
     */
    public final Provider<ReviewApi> accountProvider;

    public final Provider<MoreListDao> contentRepositoryProvider;

    /**
     * Index 3; with reviewRepositoryProvider at index 9, these are the two datastore cache
     * providers.
     */
    public final Provider<ReviewFilterCache> ratingRepositoryProvider;

    public final Provider<CommentEntryDao2> bannerRepositoryProvider;

    public final Provider<ReviewDetailDao> userRepositoryProvider;

    public final Provider<ReviewEntryDao2> productRepositoryProvider;

    public final Provider<UserDao> liveRepositoryProvider;

    public final Provider<ProductDao> commentRepositoryProvider;

    public final Provider<SearchResultCountCache> reviewRepositoryProvider;

    public final Provider<CommentEntryDao> likeRepositoryProvider;

    public final Provider<ReplyDao> playlistRepositoryProvider;

    public final Provider<UserEntryDao> followRepositoryProvider;

    public final Provider<CommentEntryListInfoDao> searchRepositoryProvider;

    public final Provider<CommentEntryToEntity> reviewFeedProvider;

    /**
     * Index 15; this EntryDataStore and the EntryPager provider at index 31 both take
     * ReviewFeedEntryResponse.
     */
    public final Provider<EntryDataStore<ReviewFeedEntryResponse>> reviewFeedEntryProvider;

    public final Provider<UserEntryMapper2> reviewFeedLoaderProvider;

    public final Provider<ReplyEntryMapper> reviewFeedCacheProvider;

    public final Provider<ReviewDetailMapper> reviewFeedPagerProvider;

    public final Provider<ReviewDetailProductMapper> reviewFeedSyncProvider;

    public final Provider<ReviewDetailUserTupleMapper> reviewFeedFilterProvider;

    public final Provider<ReviewFeedEntryMapper> reviewActionProvider;

    public final Provider<ReviewDetailMapper2> reviewCountProvider;

    /**
     * Index 23, the last field whose check index equals its argument position.
     */
    public final Provider<ReviewFilterMapper> reviewSortProvider;

    /**
     * Passed to the constructor as a Provider and as the second-to-last
     * parameter, not in field order.
     */
    public final Provider<ReviewFilterCacheMapper> reviewLikeProvider;

    /**
     * Argument 24, but checked as index 25 because reviewLikeProvider is checked at 24.
     */
    public final Provider<ReviewCategoryResponseMapper> reviewReportProvider;

    /**
     * Passed to the constructor as a Provider and as the last parameter.
     */
    public final Provider<ReviewCategoryCacheMapper> reviewDeleteProvider;

    /**
     * Argument 25, checked as index 27.
     */
    public final Provider<CommentEntryViewWithRelationMapper> reviewEditProvider;

    /**
     * Argument 26, checked as index 28; each later field is likewise two higher than its argument
     * position.
     */
    public final Provider<KeyIdCache> schedulerProvider;

    /**
     * Argument 27, checked as index 29.
     */
    public final Provider<Executor2> mainDispatcherProvider;

    /**
     * Argument 28, checked as index 30.
     */
    public final Provider<ReviewFeedViewMapper> reviewShareProvider;

    /**
     * Argument 29, checked as index 31.
     */
    public final Provider<EntryPager<ReviewFeedEntryResponse>> reviewFeedPagingProvider;

    /**
     * Argument 30, checked as index 32, the last check.
     */
    public final Provider<SearchPagingMapper> reviewDraftProvider;

    // Argument indices in the null checks follow the field order, not the parameter order
    public ReviewFeedFactory(Provider accountProvider, Provider contentRepositoryProvider,
            Provider ratingRepositoryProvider, Provider bannerRepositoryProvider,
            Provider userRepositoryProvider, Provider productRepositoryProvider,
            Provider liveRepositoryProvider, Provider commentRepositoryProvider,
            Provider reviewRepositoryProvider, Provider likeRepositoryProvider,
            Provider playlistRepositoryProvider, Provider followRepositoryProvider,
            Provider searchRepositoryProvider, Provider reviewFeedProvider,
            Provider reviewFeedEntryProvider, Provider reviewFeedLoaderProvider,
            Provider reviewFeedCacheProvider, Provider reviewFeedPagerProvider,
            Provider reviewFeedSyncProvider, Provider reviewFeedFilterProvider,
            Provider reviewActionProvider, Provider reviewCountProvider,
            Provider reviewSortProvider, Provider reviewReportProvider,
            Provider reviewEditProvider, Provider schedulerProvider,
            Provider mainDispatcherProvider, Provider reviewShareProvider,
            Provider reviewFeedPagingProvider, Provider reviewDraftProvider,
            Provider reviewLikeProvider,
            Provider reviewDeleteProvider) {
        // Because the parameters are raw Provider, the compiler does not match an argument's
        // element type to its field; with the reordering, a caller that follows field order
        // instead of parameter order still compiles but stores providers in the wrong fields.
        checkNotNull(1, accountProvider);
        this.accountProvider = accountProvider;
        checkNotNull(2, contentRepositoryProvider);
        this.contentRepositoryProvider = contentRepositoryProvider;
        checkNotNull(3, ratingRepositoryProvider);
        this.ratingRepositoryProvider = ratingRepositoryProvider;
        checkNotNull(4, bannerRepositoryProvider);
        this.bannerRepositoryProvider = bannerRepositoryProvider;
        checkNotNull(5, userRepositoryProvider);
        this.userRepositoryProvider = userRepositoryProvider;
        checkNotNull(6, productRepositoryProvider);
        this.productRepositoryProvider = productRepositoryProvider;
        checkNotNull(7, liveRepositoryProvider);
        this.liveRepositoryProvider = liveRepositoryProvider;
        checkNotNull(8, commentRepositoryProvider);
        this.commentRepositoryProvider = commentRepositoryProvider;
        checkNotNull(9, reviewRepositoryProvider);
        this.reviewRepositoryProvider = reviewRepositoryProvider;
        checkNotNull(10, likeRepositoryProvider);
        this.likeRepositoryProvider = likeRepositoryProvider;
        checkNotNull(11, playlistRepositoryProvider);
        this.playlistRepositoryProvider = playlistRepositoryProvider;
        checkNotNull(12, followRepositoryProvider);
        this.followRepositoryProvider = followRepositoryProvider;
        checkNotNull(13, searchRepositoryProvider);
        this.searchRepositoryProvider = searchRepositoryProvider;
        // Example: a null reviewFeedProvider, argument 14, is reported as index 14 after thirteen
        // fields are set.
        checkNotNull(14, reviewFeedProvider);
        this.reviewFeedProvider = reviewFeedProvider;
        checkNotNull(15, reviewFeedEntryProvider);
        this.reviewFeedEntryProvider = reviewFeedEntryProvider;
        checkNotNull(16, reviewFeedLoaderProvider);
        this.reviewFeedLoaderProvider = reviewFeedLoaderProvider;
        checkNotNull(17, reviewFeedCacheProvider);
        this.reviewFeedCacheProvider = reviewFeedCacheProvider;
        checkNotNull(18, reviewFeedPagerProvider);
        this.reviewFeedPagerProvider = reviewFeedPagerProvider;
        checkNotNull(19, reviewFeedSyncProvider);
        this.reviewFeedSyncProvider = reviewFeedSyncProvider;
        checkNotNull(20, reviewFeedFilterProvider);
        this.reviewFeedFilterProvider = reviewFeedFilterProvider;
        checkNotNull(21, reviewActionProvider);
        this.reviewActionProvider = reviewActionProvider;
        checkNotNull(22, reviewCountProvider);
        this.reviewCountProvider = reviewCountProvider;
        checkNotNull(23, reviewSortProvider);
        this.reviewSortProvider = reviewSortProvider;
        // reviewLikeProvider is argument 31 yet is checked 24th, before reviewReportProvider
        // (argument 24); if both are null, index 24 is reported.
        checkNotNull(24, reviewLikeProvider);
        this.reviewLikeProvider = reviewLikeProvider;
        checkNotNull(25, reviewReportProvider);
        this.reviewReportProvider = reviewReportProvider;
        // reviewDeleteProvider, the last argument, is checked 26th, so a null here throws before
        // reviewEditProvider through reviewDraftProvider are assigned.
        checkNotNull(26, reviewDeleteProvider);
        this.reviewDeleteProvider = reviewDeleteProvider;
        checkNotNull(27, reviewEditProvider);
        this.reviewEditProvider = reviewEditProvider;
        checkNotNull(28, schedulerProvider);
        this.schedulerProvider = schedulerProvider;
        checkNotNull(29, mainDispatcherProvider);
        this.mainDispatcherProvider = mainDispatcherProvider;
        checkNotNull(30, reviewShareProvider);
        this.reviewShareProvider = reviewShareProvider;
        checkNotNull(31, reviewFeedPagingProvider);
        this.reviewFeedPagingProvider = reviewFeedPagingProvider;
        // Last check; the instance is complete only once this passes.
        checkNotNull(32, reviewDraftProvider);
        this.reviewDraftProvider = reviewDraftProvider;
    }

    /**
     * Only null matters: the index is handed with the fixed text to ToStringHelper.concat, and the
     * resulting string becomes the exception message.
     */
    public static void checkNotNull(int argumentIndex, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(argumentIndex,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
