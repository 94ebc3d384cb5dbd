/*
 * Serves search data through the ProfileApi interface: fetch methods call searchApi and write the
 * results into entry lists, in-memory per-query BehaviorSubjects or the recent-search DAO, while
 * observe methods read the same stores back as Flowables. Search home sections are linked by fixed
 * string keys that entryListIdGenerator turns into list ids, used alike by the writers and by
 * observeProfileUpdates. Suggestion and count subjects are created by getOrPut on first use from
 * either side, so a reader may subscribe before or after the fetch. Recent-search DAO calls are
 * subscribed on the io scheduler.
 */
package app.feed3

import app.api.SearchApi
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
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlowable
import show.grip.data.api.responses.BannerEntryResponse
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.api.responses.ProductTagEntryResponse
import show.grip.data.api.responses.UserWithContentsEntryResponse
import show.grip.data.cache.entity.SearchSuggestCacheEntity
import show.grip.data.database.entities.RecentSearchQueryEntity
import show.grip.data.database.model.UserEntryViewWithRelation
import show.grip.data.database.views.BannerEntryView
import show.grip.data.database.views.ProductEntryView
import show.grip.data.database.views.ProductTagEntryView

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
        // Every search home section is saved under the entry-list id that observeProfileUpdates
        // reads it from, all in one transaction.
        return searchApi.fetchRecommendGrippers()
                .map { response ->
                    transactionRunner.execute {
                        // The key strings here must match those in observeProfileUpdates exactly;
                        // changing one side alone makes the reader observe a different list id.
                        userWithContentsEntryDataStore.persistEntries(entryListIdGenerator.idFor("SearchHomeValnoLio"), true, response.valnoLioList)
                        productTagEntryDataStore.persistEntries(entryListIdGenerator.idFor("SearchHomeProductCategory"), true, response.productTagList)
                        productEntryDataStore.persistEntries(entryListIdGenerator.idFor("SearchHomeRecentProduct"), true, response.watchedProductHistoryList)
                        bannerEntryDataStore.persistEntries(entryListIdGenerator.idFor("Banner"), true, response.bannerList)
                    }
                }
                .ignoreElement()
    }

    /**
     * Each related gripper in response.list is mapped on its own, so the Single emits a list of
     * the same length, empty when the response list is empty.
     */
    override fun fetchProfileImage(query: String): Single<Any> =
            searchApi.fetchSearchRelatedGrippers(query)
                    .map { response -> response.list.map(searchRelatedGripperResponseToSearchQuery::map) }

    override fun updateProfile(query: SearchQuery): Completable {
        // Deletion matches both keyword and userId, so the same keyword saved under another user
        // is kept.
        return recentSearchQueryDao.deleteByKeyword(query.query, query.userId).subscribeOn(Schedulers.io())
    }

    /**
     * An unseen query gets a fresh empty subject, so the Flowable emits nothing until something
     * calls onNext on it; no method in this class writes to countSubjectsByQuery.
     */
    override fun observeProfile(query: String): Flowable<Any> =
            searchCacheDao.countSubjectsByQuery.getOrPut(query) { BehaviorSubject.create() }
                    .toBufferedFlowable()
                    .map(searchResultCountCacheEntityToSearchResultCount::map)

    /**
     * Saves user typing keyword to database
     */
    override fun saveProfile(searchQuery: SearchQuery): Completable {
        // The timestamp is taken when saveProfile is called, not when the returned Completable is
        // subscribed, so a delayed subscription stores the earlier time.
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
        // Each key here is the same one fetchProfile writes under, so these four streams emit what
        // that transaction stored.
        val valnoLioListId = entryListIdGenerator.idFor("SearchHomeValnoLio")
        val valnoLioMapper = userEntryViewWithRelationToUserWithContentAndUsers.toListMapper()
        // The DAO results are cast to the expected element types before mapping; the mapper turns
        // each whole list into domain models.
        val recommendGrippers = (entryDao.observeUserEntriesWithContent(valnoLioListId) as Flowable<List<UserEntryViewWithRelation>>)
                .map(valnoLioMapper::map)

        val productCategoryListId = entryListIdGenerator.idFor("SearchHomeProductCategory")
        val productTagMapper = productTagEntryViewToProductTagEntry.toListMapper()
        val productCategories = (entryDao.observeEntryLink(productCategoryListId) as Flow<List<ProductTagEntryView>>).asFlowable()
                .map(productTagMapper::map)

        val recentProductListId = entryListIdGenerator.idFor("SearchHomeRecentProduct")
        val productMapper = productEntryViewToProductEntry.toListMapper()
        val recentProducts = (entryDao.observeEntryTitle(recentProductListId) as Flow<List<ProductEntryView>>).asFlowable()
                .map(productMapper::map)

        val bannerMapper = bannerEntryViewToBannerEntry.toListMapper()
        val banners = (entryDao.observeChildEntries(entryListIdGenerator.idFor("Banner")) as Flow<List<BannerEntryView>>).asFlowable()
                .map(bannerMapper::map)

        // combineLatest emits nothing until all four sources have emitted at least once; after
        // that, a change in any one section, for example new banners, re-emits a full SearchHome
        // with the latest value of the other three.
        return Flowables.combineLatest(recommendGrippers, productCategories, recentProducts, banners) { gripperList, productTagList, productList, bannerList ->
            SearchHome(gripperList, productTagList, productList, bannerList)
        }
    }

    override fun fetchProfileSettings(): Completable {
        // Unlike updateProfile, this clears every recent search regardless of keyword or user.
        return recentSearchQueryDao.deleteAll().subscribeOn(Schedulers.io())
    }

    override fun observeProfileSettings(): Flowable<Any> {
        // Each emission of the recent-search list is mapped as a whole, so subscribers always get
        // the full current list.
        val recentSearchQueries = (recentSearchQueryDao.observeRecentSearches() as Flow<List<RecentSearchQueryEntity>>).asFlowable()
        val queryMapper = recentSearchQueryEntityToSearchQuery.toListMapper()
        return recentSearchQueries.map(queryMapper::map)
    }

    override fun fetchProfileStatus(): Completable {
        // Rewrites only the product category section, under the same id fetchProfile uses, so
        // observeProfileUpdates re-emits with new categories; this write runs outside
        // transactionRunner.
        return searchApi.fetchProductCategories()
                .map { response ->
                    productTagEntryDataStore.persistEntries(entryListIdGenerator.idFor("SearchHomeProductCategory"), true, response.list)
                }
                .ignoreElement()
    }

    /**
     * Despite its name, this method only fetches suggestions and caches them under the raw input
     * text. Readers must observe that same text through observeProfileByKey.
     */
    override fun fetchProfileByKey(userInputText: String): Completable {
        // getOrPut reuses a subject an observer may already hold, so onNext reaches existing
        // subscribers of observeProfileByKey; if the fetch fails, the Completable errors and the
        // cached list stays as it was.
        return searchApi.fetchSearchSuggest(userInputText)
                .map { response -> response.list.map(searchSuggestResponseToSearchSuggestCacheEntity::map) }
                .map { cacheEntities ->
                    @Suppress("UNCHECKED_CAST")
                    (searchCacheDao.cachedByQuery.getOrPut(userInputText) { BehaviorSubject.create<List<SearchSuggestCacheEntity>>() }
                            as BehaviorSubject<List<SearchSuggestCacheEntity>>).onNext(cacheEntities)
                }
                .ignoreElement()
    }

    /**
     * The key must be the identical string given to fetchProfileByKey; for example "shoe " and
     * "shoe" are separate subjects, and a new subject emits nothing until a fetch for that text
     * succeeds.
     */
    override fun observeProfileByKey(query: String): Flowable<Any> =
            (searchCacheDao.cachedByQuery.getOrPut(query) { BehaviorSubject.create<List<SearchSuggestCacheEntity>>() }
                    as BehaviorSubject<List<SearchSuggestCacheEntity>>)
                    .toBufferedFlowable()
                    .map(searchSuggestCacheEntityToSearchSuggest.toListMapper()::map)
}
