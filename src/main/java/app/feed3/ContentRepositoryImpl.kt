package app.feed3

import api.contentqna.ContentApi
import app.cache.KeyIdCache
import app.data.SubscriptionApi
import app.data.dao.CommentEntryDao2
import app.data.dao.ContentEntryDao
import app.data.dao.MoreListDao
import app.data.dao.UserDao
import app.datastore.FlagStore
import app.datastore.SearchResultCountCache
import app.mapper.CategoryProductMapper
import app.mapper.ContentAndUserEntryMapper
import app.mapper.ContentEntryViewMapper
import app.mapper2.SearchPagingMapper
import app.model7.ContentAndUserEntry
import app.usecase.PagingData
import data.mapping.MoreListResponseMapper
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.flow.filterNotNull
import moreList.EntryDataStore
import show.grip.domain.model.UserEntry
import userdata.UserEntityWriter
import show.grip.data.api.apis.ContentReportBody
import show.grip.data.api.apis.ContentReportParam
import show.grip.data.api.apis.WatchContentBody
import show.grip.data.api.apis.WatchContentV2Body
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.ContentKeyWithCoverResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.api.responses.MyContentEntryResponse
import show.grip.data.database.views.ContentAndUserEntryView
import show.grip.data.database.views.ContentEntryView
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ReportType
import kotlinx.coroutines.flow.Flow

/**
 * The content repository (as [SubscriptionApi]): the paged content lists (search, my contents, watch
 * history, a category's, an exhibition's, a tag's and a user's contents) fetched from [api] into the
 * in-memory entry tables and observed from them, the my-content actions (close, publish, remove), view
 * logging, reports, and whether the contents player is open ([flagStore]).
 *
 * Each list is stored under the id [entryListIdGenerator] gives its key ("SearchContent" + query,
 * "MyContent", …); a load with reload restarts at cursor 0 and replaces the list, otherwise it goes on
 * from the stored cursor while the stored list says there is more.
 */
class ContentRepositoryImpl(
    @JvmField val api: ContentApi,
    @JvmField val moreListDao: MoreListDao,
    @JvmField val entryDao: CommentEntryDao2,
    @JvmField val contentEntryDao: ContentEntryDao,
    @JvmField val flagStore: FlagStore,
    @JvmField val searchCacheDao: SearchResultCountCache,
    @JvmField val contentDataStore: EntryDataStore<ContentEntryResponse>,
    @JvmField val myContentDataStore: EntryDataStore<MyContentEntryResponse>,
    @JvmField val contentEntryMapper: ContentEntryViewMapper,
    @JvmField val userDao: UserDao,
    @JvmField val userEntityWriter: UserEntityWriter,
    @JvmField val walkAll: ContentAndUserEntryMapper,
    @JvmField val searchPagingMapper: SearchPagingMapper,
    @JvmField val entryListIdGenerator: KeyIdCache,
    @JvmField val categoryProductResponseToCategoryProduct: CategoryProductMapper,
) : SubscriptionApi {

    /** Stores a fetched content page in the list; replace (an explicit first page) empties it first. */
    fun cacheMoreList(listId: Long, response: MoreListResponse<out ContentEntryResponse>, replace: Boolean) {
        contentDataStore.saveMoreList(listId, response, replace)
    }

    /** Cursor 0 on reload; else the stored cursor while the stored list has more, empty when it has not. */
    fun nextPageKey(listId: Long, reload: Boolean): Maybe<Long> =
        if (reload) {
            Maybe.just(0L)
        } else {
            moreListDao.findByEntryListId(listId).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap { moreList -> if (moreList.more) Maybe.just(moreList.cursor) else Maybe.empty() }
        }

    /** The contents with their users stored in the list, in order (empty until the first page is stored). */
    @Suppress("UNCHECKED_CAST")
    fun observeContentAndUserEntries(listId: Long): Flowable<List<ContentAndUserEntry>> =
        (entryDao.observeEntryScore(listId) as Flow<List<ContentAndUserEntryView>>).asFlowable()
            .map { views -> views.map(walkAll::map) }

    /** Loads the next page (the first on reload) of a content list with fetch(cursor) and stores it. */
    private fun loadContents(
        listId: Long,
        reload: Boolean,
        fetch: (Long) -> Single<MoreListResponse<ContentEntryResponse>>
    ): Completable =
        nextPageKey(listId, reload).flatMapCompletable { cursor ->
            fetch(cursor).doOnSuccess { response -> cacheMoreList(listId, response, cursor == 0L) }.ignoreElement()
        }

    // Category contents.
    override fun observeSubscriptionAvailability(key: Long, force: Boolean): Completable =
        loadContents(entryListIdGenerator.idFor("CategoryContent$key"), force) { cursor ->
            api.getCategoryContentList(key, cursor)
        }

    override fun fetchSubscriptionPlan(id: Long): Flowable<Any> =
        observeContentAndUserEntries(entryListIdGenerator.idFor("CategoryContent$id")).map { it }

    /** The category's name and sequence. */
    override fun fetchSubscriptionStatus(key: Long): Single<Any> =
        api.getCategoryProduct(key).map { categoryProductResponseToCategoryProduct.map(it) }

    // Exhibition contents.
    override fun fetchSubscriptionFlagById(key: Long, cache: Boolean): Completable =
        loadContents(entryListIdGenerator.idFor("ExhibitionContent$key"), cache) { cursor ->
            api.getExhibitionContents(key, cursor)
        }

    override fun observeSubscriptionPrice(key: Long): Flowable<List<Any>> =
        observeContentAndUserEntries(entryListIdGenerator.idFor("ExhibitionContent$key")).map { it }

    // A tag's contents.
    override fun observeSubscriptionFlag(id: Long, includeDeleted: Boolean): Completable =
        loadContents(entryListIdGenerator.idFor("TagContent$id"), includeDeleted) { cursor ->
            api.getContentList(cursor, id)
        }

    override fun observeSubscriptionStatus(id: Long): Flowable<List<Any>> =
        observeContentAndUserEntries(entryListIdGenerator.idFor("TagContent$id")).map { it }

    // A user's contents.
    override fun updateSubscriptionFlag(identifier: String, id: Boolean): Completable =
        loadContents(entryListIdGenerator.idFor("UserContent$identifier"), id) { cursor ->
            api.getYourContents(identifier, cursor)
        }

    override fun fetchSubscriptionTerms(identifier: String): Flowable<List<ContentAndUserEntry>> =
        observeContentAndUserEntries(entryListIdGenerator.idFor("UserContent$identifier"))

    // The signed-in user's own contents.
    override fun fetchSubscriptionFlag(force: Boolean): Completable {
        val listId = entryListIdGenerator.idFor("MyContent")
        return nextPageKey(listId, force).flatMapCompletable { cursor ->
            api.getMyContents(cursor)
                .doOnSuccess { response -> myContentDataStore.saveMoreList(listId, response, cursor == 0L) }
                .ignoreElement()
        }
    }

    /**
     * My contents are stored without a user row (the response has none), so each is paired with the
     * signed-in user as the cached user table holds them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeSubscriptions(): Flowable<List<ContentAndUserEntry>> {
        val listId = entryListIdGenerator.idFor("MyContent")
        return userEntityWriter.observeMyUserId().filterNotNull().asFlowable()
            .switchMap { userId -> userDao.observeUserById(userId) }
            .switchMap { user ->
                val owner = UserEntry(
                    user.userId, user.userTag, user.userName, user.profileUrl, user.live, user.userType, user.newbie,
                    user.monthlySeller, false, false, false, null, user.sellerGradeType
                )
                (entryDao.observeEntryState(listId) as Flow<List<ContentEntryView>>).asFlowable()
                    .map { views -> views.map { ContentAndUserEntry(contentEntryMapper.map(it), owner, null) } }
            }
    }

    /** Closes the content, then marks it unpublished in the cache. */
    override fun fetchSubscription(key: String): Completable =
        api.closeContent(key).andThen(Completable.fromAction(ClearFlagRunnable(this, key)))

    /** Publishes the content, then marks it published in the cache. */
    override fun fetchSubscriptionPrice(query: String): Completable =
        api.publishContent(query).andThen(Completable.fromAction { contentEntryDao.setEntryLive(query, true) })

    /** Removes the content, then its entries from the my-contents list. */
    override fun observeSubscriptionDetail(key: String): Completable =
        api.removeContent(key).andThen(
            Completable.fromAction(ContentEntryRemoveRunnable(entryListIdGenerator.idFor("MyContent"), this, key))
        )

    // The watch history.
    override fun fetchSubscriptionAvailability(active: Boolean): Completable =
        loadContents(entryListIdGenerator.idFor("ContentHistory"), active) { cursor -> api.getContentHistory(cursor) }

    // With their users, as the history list's rows show them.
    override fun subscriptionRepository(): Flowable<Any> =
        observeContentAndUserEntries(entryListIdGenerator.idFor("ContentHistory"))
            .map { entries -> entries.distinctBy { it.content.contentKey } }

    /** Deletes the content from the watch history, then its entries from the history list. */
    override fun observeSubscription(value: String): Completable =
        api.deleteContentHistory(value).andThen(
            Completable.fromAction(ContentEntryRemoveAllRunnable(entryListIdGenerator.idFor("ContentHistory"), this, value))
        )

    // The content search.
    override fun observeSubscriptionState(context: String, includeDeleted: Boolean): Single<List<String>> {
        val listId = entryListIdGenerator.idFor("SearchContent$context")
        return nextPageKey(listId, includeDeleted).flatMapSingle { cursor ->
            api.searchContents(context, cursor).doOnSuccess { response ->
                cacheMoreList(listId, MoreListResponseMapper.toMoreListResponse(response), cursor == 0L)
                searchCacheDao.publishSearchResultCount(context, searchPagingMapper.map(response))
            }
        }.map { response -> response.list.map { it.contentId } }
            .defaultIfEmpty(emptyList())
    }

    /** Loading until the stored results are first read, then the stored results. */
    override fun fetchSubscriptionTier(identifier: String): Flowable<PagingData<ContentAndUserEntry>> =
        observeContentAndUserEntries(entryListIdGenerator.idFor("SearchContent$identifier"))
            .map { PagingData(it, false) }
            .startWithItem(PagingData(emptyList(), true))

    // One content.
    override fun observeSubscriptionTier(key: String): Single<ContentKeyWithCover> =
        api.getContent(key).map { ContentKeyWithCover(it.contentId, it.contentType, it.coverUrl) }

    /** The content a reservation is for. */
    override fun fetchSubscriptionDetail(key: String): Single<Any> =
        api.getContentReservation(key).map { response ->
            val content = response.content ?: ContentKeyWithCoverResponse()
            ContentKeyWithCover(content.contentId, content.contentType, content.coverUrl)
        }

    override suspend fun verifySubscription(category: String, planId: String): Any =
        api.getContentProductIntroductions(category, planId).await().toDomain()

    override fun reportSubscription(context: String, reason: ReportType, key: String?, startKey: Int?): Completable =
        api.reportContent(ContentReportBody(reason.code, key, ContentReportParam(context, startKey)))

    /** Logs a view of the content (its type's code, highlight or not, time watched). */
    override fun cancelSubscription(rating: Int, date: String, id: Boolean, offset: Long): Completable =
        api.watchContent(date, WatchContentBody(id, offset, rating))

    /** Logs the end of watching the content. */
    override fun recordSubscription(id: Long, id2: String): Completable =
        api.endContent(id2, WatchContentV2Body(id))

    // Whether the contents player is open.
    override fun observeSubscriptionCount(): Flowable<Boolean> =
        flagStore.flag.toFlowable(BackpressureStrategy.LATEST)

    override fun subscriptionState(force: Boolean): Completable =
        Completable.fromAction { flagStore.flag.accept(force) }
}
