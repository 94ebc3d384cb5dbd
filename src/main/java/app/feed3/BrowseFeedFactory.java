/*
 * Collects javax.inject providers for a browse and search data layer: a session API, caches, DAOs,
 * entry data stores and mappers, plus an Executor2 and a KeyIdCache. The constructor takes
 * nineteen providers, checks each for null in parameter order under a 1-based index, and stores it
 * in a public final field. No provider's get() is called, so nothing is built at construction. The
 * first null argument stops construction with a NullPointerException from checkNotNull, and later
 * arguments are not examined.
 */
package app.feed3;

import api.BrowseSessionApi;
import app.cache.KeyIdCache;
import converter.SearchSuggestMapper2;
import app.data.dao.CommentEntryDao2;
import app.data.dao.RecentSearchDao;
import app.datastore.SearchResultCountCache;
import app.cache.convert.Executor2;
import javax.inject.Provider;
import app.mapper.BannerEntryMapper;
import app.mapper.ProductEntryMapper;
import app.mapper.ProductTagEntryMapper;
import app.mapper.RecentSearchQueryMapper;
import app.mapper.SearchRelatedGripperMapper;
import app.mapper.SearchResultCountMapper;
import mapper.SearchSuggestMapper;
import app.mapper.UserEntryWithRelationMapper;
import show.grip.data.api.responses.BannerEntryResponse;
import show.grip.data.api.responses.ProductEntryResponse;
import show.grip.data.api.responses.ProductTagEntryResponse;
import show.grip.data.api.responses.UserWithContentsEntryResponse;
import moreList.EntryDataStore;
import app.util.ToStringHelper;

// @AutoFactory factory; every provider is checked for null when it is passed in

public final class BrowseFeedFactory {
    /**
     * Index 1; in this class the index given to checkNotNull equals the parameter position for
     * every field.
     */
    public final Provider<BrowseSessionApi> browseSessionProvider;

    public final Provider<SearchResultCountCache> browseRatingProvider;

    public final Provider<RecentSearchDao> browseRepositoryProvider;

    /**
     * Index 4; its neighbour at index 5 is a different mapper type from another package, so the
     * two cannot be exchanged.
     */
    public final Provider<SearchSuggestMapper2> browseFeedProvider;

    public final Provider<SearchSuggestMapper> browseActionProvider;

    public final Provider<SearchResultCountMapper> browseCountProvider;

    public final Provider<CommentEntryDao2> bannerRepositoryProvider;

    /**
     * This and the next three fields are EntryDataStore providers that differ only in response
     * type, so swapping two of these arguments fails to compile.
     */
    public final Provider<EntryDataStore<UserWithContentsEntryResponse>> userWithContentsEntryProvider;

    public final Provider<EntryDataStore<ProductTagEntryResponse>> productTagEntryProvider;

    public final Provider<EntryDataStore<ProductEntryResponse>> productEntryProvider;

    public final Provider<EntryDataStore<BannerEntryResponse>> bannerEntryProvider;

    /**
     * Index 12; the mapper providers run from here to browseSearchProvider at index 17.
     */
    public final Provider<ProductTagEntryMapper> browseSortProvider;

    public final Provider<BannerEntryMapper> browseFilterProvider;

    public final Provider<UserEntryWithRelationMapper> browseLoaderProvider;

    public final Provider<RecentSearchQueryMapper> browseTagProvider;

    public final Provider<SearchRelatedGripperMapper> browseSectionProvider;

    public final Provider<ProductEntryMapper> browseSearchProvider;

    /**
     * Index 18, second to last.
     */
    public final Provider<Executor2> mainDispatcherProvider;

    /**
     * Index 19 and the last argument; a null here is found only after the other eighteen fields
     * are assigned, but the exception still discards the object.
     */
    public final Provider<KeyIdCache> schedulerProvider;

    public BrowseFeedFactory(Provider<BrowseSessionApi> browseSessionProvider,
            Provider<SearchResultCountCache> browseRatingProvider,
            Provider<RecentSearchDao> browseRepositoryProvider,
            Provider<SearchSuggestMapper2> browseFeedProvider,
            Provider<SearchSuggestMapper> browseActionProvider,
            Provider<SearchResultCountMapper> browseCountProvider,
            Provider<CommentEntryDao2> bannerRepositoryProvider,
            Provider<EntryDataStore<UserWithContentsEntryResponse>> userWithContentsEntryProvider,
            Provider<EntryDataStore<ProductTagEntryResponse>> productTagEntryProvider,
            Provider<EntryDataStore<ProductEntryResponse>> productEntryProvider,
            Provider<EntryDataStore<BannerEntryResponse>> bannerEntryProvider,
            Provider<ProductTagEntryMapper> browseSortProvider,
            Provider<BannerEntryMapper> browseFilterProvider,
            Provider<UserEntryWithRelationMapper> browseLoaderProvider,
            Provider<RecentSearchQueryMapper> browseTagProvider,
            Provider<SearchRelatedGripperMapper> browseSectionProvider,
            Provider<ProductEntryMapper> browseSearchProvider,
            Provider<Executor2> mainDispatcherProvider, Provider<KeyIdCache> schedulerProvider) {
        // Parameters carry the same generic types as the fields, so the compiler already rejects a
        // provider of the wrong kind; only nullness is checked here, in field order.
        checkNotNull(1, browseSessionProvider);
        this.browseSessionProvider = browseSessionProvider;
        checkNotNull(2, browseRatingProvider);
        this.browseRatingProvider = browseRatingProvider;
        checkNotNull(3, browseRepositoryProvider);
        this.browseRepositoryProvider = browseRepositoryProvider;
        checkNotNull(4, browseFeedProvider);
        this.browseFeedProvider = browseFeedProvider;
        checkNotNull(5, browseActionProvider);
        this.browseActionProvider = browseActionProvider;
        checkNotNull(6, browseCountProvider);
        this.browseCountProvider = browseCountProvider;
        // Example: a null bannerRepositoryProvider passes checks 1 to 6 and throws with index 7.
        checkNotNull(7, bannerRepositoryProvider);
        this.bannerRepositoryProvider = bannerRepositoryProvider;
        checkNotNull(8, userWithContentsEntryProvider);
        this.userWithContentsEntryProvider = userWithContentsEntryProvider;
        checkNotNull(9, productTagEntryProvider);
        this.productTagEntryProvider = productTagEntryProvider;
        checkNotNull(10, productEntryProvider);
        this.productEntryProvider = productEntryProvider;
        checkNotNull(11, bannerEntryProvider);
        this.bannerEntryProvider = bannerEntryProvider;
        checkNotNull(12, browseSortProvider);
        this.browseSortProvider = browseSortProvider;
        checkNotNull(13, browseFilterProvider);
        this.browseFilterProvider = browseFilterProvider;
        checkNotNull(14, browseLoaderProvider);
        this.browseLoaderProvider = browseLoaderProvider;
        checkNotNull(15, browseTagProvider);
        this.browseTagProvider = browseTagProvider;
        checkNotNull(16, browseSectionProvider);
        this.browseSectionProvider = browseSectionProvider;
        checkNotNull(17, browseSearchProvider);
        this.browseSearchProvider = browseSearchProvider;
        checkNotNull(18, mainDispatcherProvider);
        this.mainDispatcherProvider = mainDispatcherProvider;
        checkNotNull(19, schedulerProvider);
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Public and static, so other code may call it; argumentIndex is used only when argument is
     * null, passed with the fixed text to ToStringHelper.concat to build the message.
     */
    public static void checkNotNull(int argumentIndex, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(argumentIndex,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
