package app.feed3

import app.data.SearchApi
import app.cache.KeyIdCache
import app.data.ProfileApi
import app.data.dao.CommentEntryDao2
import app.data.dao.RecentSearchDao
import app.datastore.SearchResultCountCache
import moreList.EntryDataStore
import app.convert.toListMapper
import app.model7.SearchHome
import app.model7.SearchQuery
import app.common2.toBufferedFlowable
import app.cache.convert.Executor2
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import io.reactivex.schedulers.Schedulers
import show.grip.data.api.responses.BannerEntryResponse
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.api.responses.ProductTagEntryResponse
import show.grip.data.api.responses.UserWithContentsEntryResponse
import show.grip.data.database.entities.RecentSearchQueryEntity

/**
 * Repository for the search screen. Remote fetches write into local caches and entry lists, and
 * the observe methods read only from those stores, so the UI updates when a fetch lands.
 */
class SearchRepositoryImpl(
    private val searchApi: SearchApi,
    private val searchCacheDao: SearchResultCountCache,
    private val recentSearchQueryDao: RecentSearchDao,
    private val searchSuggestResponseToSearchSuggestCacheEntity: app.mapper2.SearchSuggestMapper,
    private val searchSuggestCacheEntityToSearchSuggest: app.mapper.SearchSuggestMapper,
    private val searchResultCountCacheEntityToSearchResultCount: app.mapper.SearchResultCountMapper,
    private val entryDao: CommentEntryDao2,
    private val userWithContentsEntryDataStore: EntryDataStore<UserWithContentsEntryResponse>,
    private val productTagEntryDataStore: EntryDataStore<ProductTagEntryResponse>,
    private val productEntryDataStore: EntryDataStore<ProductEntryResponse>,
    private val bannerEntryDataStore: EntryDataStore<BannerEntryResponse>,
    private val productTagEntryViewToProductTagEntry: app.mapper.ProductTagEntryMapper,
    private val bannerEntryViewToBannerEntry: app.mapper.BannerEntryMapper,
    private val userEntryViewWithRelationToUserWithContentAndUsers: app.mapper.UserEntryWithRelationMapper,
    private val recentSearchQueryEntityToSearchQuery: app.mapper.RecentSearchQueryMapper,
    private val searchRelatedGripperResponseToSearchQuery: app.mapper.SearchRelatedGripperMapper,
    private val productEntryViewToProductEntry: app.mapper.ProductEntryMapper,
    private val transactionRunner: Executor2,
    private val entryListIdGenerator: KeyIdCache,
) : ProfileApi {

    override fun fetchProfile(): Completable {
        // The response is saved under the same entry-list id that observeProfileUpdates reads
        // recommended grippers from. If the key string changes in only one place, that section
        // stays empty.
        return searchApi.fetchRecommendGrippers()
                .flatMap { response ->
                    Single.fromCallable {
                        // The save runs inside fromCallable, so it happens on the subscriber's
                        // thread and its failure becomes an error of the Completable.
                        userWithContentsEntryDataStore.save(entryListIdGenerator.commentId("SearchHomeValnoLio"), response)
                    }
                }
                .ignoreElement()
    }

    override fun fetchProfileImage(query: String) =
            searchApi.fetchSearchRelatedGrippers(query)
                    .map { response -> searchRelatedGripperResponseToSearchQuery.map(response) }

    override fun removeRecentSearchQuery(query: SearchQuery): Completable {
        // A row is matched by keyword and user id, so the same keyword saved for another user is
        // kept.
        return recentSearchQueryDao.deleteByKeyword(query.query, query.userId).subscribeOn(Schedulers.io())
    }

    override fun observeProfileByKey(query: String) =
            searchCacheDao.observeSearchResultCount(query)
                    .toBufferedFlowable()
                    .map(searchResultCountCacheEntityToSearchResultCount::map)

    /**
     * Saves user typing keyword to database
     */
    override fun insertRecentSearchQuery(searchQuery: SearchQuery): Completable {
        // The current time is stored with the query, so the saved time is when the insert is
        // built, not when the user typed it.
        val now = System.currentTimeMillis()

        return RecentSearchQueryEntity(
                searchQuery.query,
                now,
                searchQuery.searchType.code,
                searchQuery.profileUrl,
                searchQuery.userId,
                searchQuery.pageUrl,
        )
                .let { recentSearchQueryDao.insert(it) }
                .subscribeOn(Schedulers.io())
    }

    // Each search home section is read from its own entry list
    override fun observeProfileUpdates(): Flowable<SearchHome> {
        // These key strings must match the ones used by fetchProfile, fetchProductCategories and
        // the banner writer.
        val valnoLioListId = entryListIdGenerator.commentId("SearchHomeValnoLio")
        val valnoLioMapper = userEntryViewWithRelationToUserWithContentAndUsers.toListMapper()
        val recommendGrippers = entryDao.observeUserEntriesWithRelation(valnoLioListId)
                .map(valnoLioMapper::map)

        val productCategoryListId = entryListIdGenerator.commentId("SearchHomeProductCategory")
        val productTagMapper = productTagEntryViewToProductTagEntry.toListMapper()
        val productCategories = entryDao.observeProductTagEntries(productCategoryListId)
                .map(productTagMapper::map)

        val recentProductListId = entryListIdGenerator.commentId("SearchHomeRecentProduct")
        val productMapper = productEntryViewToProductEntry.toListMapper()
        val recentProducts = entryDao.observeProductEntries(recentProductListId)
                .map(productMapper::map)

        val bannerMapper = bannerEntryViewToBannerEntry.toListMapper()
        val banners = entryDao.observeBannerEntries(entryListIdGenerator.commentId("Banner"))
                .map(bannerMapper::map)

        // combineLatest emits nothing until all four sections have emitted at least once. After
        // that, any section change re-emits the whole SearchHome.
        return Flowables.combineLatest(recommendGrippers, productCategories, recentProducts, banners) { gripperList, productTagList, productList, bannerList ->
            SearchHome(gripperList, productTagList, productList, bannerList)
        }
    }

    override fun removeAllRecentSearchQueries(): Completable {
        return recentSearchQueryDao.deleteAll().subscribeOn(Schedulers.io())
    }

    override fun observeRecentSearchQueries(): Flowable<List<SearchQuery>> {
        val recentSearchQueries = recentSearchQueryDao.observeAll()
        val queryMapper = recentSearchQueryEntityToSearchQuery.toListMapper()
        return recentSearchQueries.map(queryMapper::map)
    }

    override fun fetchProductCategories(): Completable {
        return searchApi.fetchProductCategories()
                .flatMap { response ->
                    Single.fromCallable {
                        // The key must equal productCategoryListId in observeProfileUpdates.
                        productTagEntryDataStore.save(entryListIdGenerator.commentId("SearchHomeProductCategory"), response)
                    }
                }
                .ignoreElement()
    }

    /**
     * Despite its name, this method only fetches suggestions and caches them under the raw input
     * text. Readers must observe that same text through observeSearchSuggest.
     */
    override fun observeSearchQuery(userInputText: String): Completable {
        return searchApi.fetchSearchSuggest(userInputText)
                .map { response -> searchSuggestResponseToSearchSuggestCacheEntity.map(response) }
                .flatMap { cacheEntity ->
                    Single.fromCallable {
                        searchCacheDao.putSearchSuggest(userInputText, cacheEntity)
                    }
                }
                .ignoreElement()
    }

    /**
     * The lookup is keyed by the exact query string, so text that differs by case or whitespace
     * reads a different cache entry.
     */
    override fun observeSearchSuggest(query: String) =
            searchCacheDao.observeSearchSuggest(query)
                    .toBufferedFlowable()
                    .map(searchSuggestCacheEntityToSearchSuggest.toListMapper()::map)
}
