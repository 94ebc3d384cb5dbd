package app.feed3

import api.contentqna.ReviewApi
import app.adapters.CommentFlatMapAdapter
import app.adapters.DetailMapperAdapter
import app.booster.repository.BoosterRepositoryImpl
import app.cache.KeyIdCache
import app.feed3.CompletionHandler
import app.callback4.CompletableMapperAdapter
import app.callback4.ResultMappingAdapter
import app.callback4.SingleFlatMapAdapter
import app.callback4.ValueMappingAdapter
import app.usecase.CommentListLoader
import app.common2.ObservableExtKt
import app.data.ContentApi
import app.data.dao.CommentEntryDao
import app.data.dao.CommentEntryDao2
import app.data.dao.CommentListInfoDao
import app.data.dao.MoreListDao
import app.data.dao.ProductDao
import app.data.dao.ReplyEntryDao
import app.data.dao.ReviewDetailDao
import app.data.dao.ReviewEntryDao2
import app.data.dao.UserDao
import app.data.dao.UserEntryDao
import app.datastore.CacheEntryFilter
import app.datastore.ReviewFilterCache
import app.datastore.SearchResultCountCache
import app.detail.DetailEntityMapper
import app.filters.EntryListMapper
import app.filters.FilterMapper
import app.lists.MoreListPredicate
import app.mapper.CommentEntryViewWithRelationMapper
import app.mapper.ReviewCategoryCacheMapper
import app.mapper.ReviewCategoryResponseMapper
import app.mapper.ReviewDetailMapper2
import app.mapper.ReviewFeedEntryMapper
import app.mapper.ReviewFeedViewMapper
import app.mapper.ReviewFilterCacheMapper
import app.mapper.ReviewFilterMapper
import app.mapper2.CommentEntryToEntity
import app.mapper2.ReplyEntryMapper
import app.mapper2.ReviewDetailMapper
import app.mapper2.ReviewDetailProductMapper
import app.mapper2.ReviewDetailUserTupleMapper
import app.mapper2.SearchPagingMapper
import app.mapper2.UserEntryMapper2
import app.mapping.ListMapAdapter
import app.rentenix.viewmodel.FilterPredicateAdapter
import app.rentenix.viewmodel.FlatMapHandler
import app.rentenix.viewmodel.ResponseMapperAdapter
import app.rentenix.viewmodel.SingleMapperAdapter
import app.paging.SearchMoreListMapper
import app.responses.ResponseMapper
import app.results.UnitResultMapper
import app.rxadapters.CompletableFunctionAdapter
import app.rxhelpers.CompletableOutlines
import app.rxhelpers.SearchReviewMapper
import app.search.SearchPageSaver
import app.series.CommentMapper
import moreList.EntryDataStore
import emailAuth.ResultMapper
import show.grip.data.api.apis.CreateReviewCommentRequestBody
import show.grip.data.api.apis.LikeReviewRequestBody
import show.grip.data.api.apis.ReviewReportParam
import show.grip.data.api.apis.ReviewReportRequestBody
import show.grip.data.api.responses.ReviewFeedEntryResponse
import show.grip.domain.model.ReportType

/** Content implementation for the review product. */
class ReviewRepositoryImpl(
    val reviewApi: ReviewApi,
    val moreListDao: MoreListDao,
    val reviewCacheDao: ReviewFilterCache,
    val entryDao: CommentEntryDao2,
    val reviewDetailDao: ReviewDetailDao,
    val reviewEntryDao: ReviewEntryDao2,
    val userDao: UserDao,
    val productDao: ProductDao,
    val searchCacheDao: SearchResultCountCache,
    val commentEntryDao: CommentEntryDao,
    val replyEntryDao: ReplyEntryDao,
    val userEntryDao: UserEntryDao,
    val commentListInfoDao: CommentListInfoDao,
    val commentEntryResponseToCommentEntryEntity: CommentEntryToEntity,
    val reviewFeedEntryDataStore: EntryDataStore<ReviewFeedEntryResponse>,
    val userEntryResponseToUserEntryEntity: UserEntryMapper2,
    val replyEntryResponseToReplyEntryEntity: ReplyEntryMapper,
    val reviewDetailResponseToReviewDetailEntity: ReviewDetailMapper,
    val reviewDetailProductResponseToReviewDetailProductTuple: ReviewDetailProductMapper,
    val reviewDetailUserResponseToReviewDetailUserTuple: ReviewDetailUserTupleMapper,
    val reviewFeedEntryViewToUserReview: ReviewFeedEntryMapper,
    val reviewDetailEntityWithRelationToReviewDetail: ReviewDetailMapper2,
    val reviewFilterResponseToReviewFilterCacheEntity: ReviewFilterMapper,
    val reviewFilterCacheEntityToReviewFilter: ReviewFilterCacheMapper,
    reviewCategoryResponseToReviewCategoryCacheEntity: ReviewCategoryResponseMapper,
    reviewCategoryCacheEntityToReviewCategory: ReviewCategoryCacheMapper,
    val commentEntryViewWithRelationToComment: CommentEntryViewWithRelationMapper,
    val entryListIdGenerator: KeyIdCache,
    val transactionRunner: CompletionHandler,
    val reviewFeedEntryViewToSearchReview: ReviewFeedViewMapper,
    val searchPagingResponseToMoreListResponse: SearchMoreListMapper<ReviewFeedEntryResponse>,
    val searchPagingResponseToSearchResultCountCacheEntity: SearchPagingMapper,
) : ContentApi {

    // Runs the first search page from cursor 0 and saves it through SearchPageSaver; ignoreElement
    // drops the saved value, so callers see only completion or the error.
    override fun fetchContentSearch(query: String): Uy.l_2<*> {
        val response = reviewApi.searchReviews(query, 0L)
        val saver = SearchPageSaver(1, this, query)
        val flatMapFunction = SingleFlatMapAdapter(4, saver)
        return CompletableOutlines.ignoreElement(Zy.k_2(response, flatMapFunction), "ignoreElement(...)")
    }

    // The returned stream completes once the filter response for this type has been handled by
    // FilterResponseSaver.
    override fun refreshContentTags(type: Int): Zy.n_2<*> {
        val response = reviewApi.getReviewFilters(type)
        val saver = FilterResponseSaver(this, type)
        val completableFunction = CompletableFunctionAdapter(5, saver)
        return Zy.n_2(response, completableFunction)
    }

    // Re-emits the mapped detail each time the stored row for this content id changes, so it
    // reflects local data rather than a network call.
    override fun observeContentDetail(contentId: Long): Vy.P_2<*, *> {
        val detail = reviewDetailDao.observeReviewDetail(contentId)
        val mapper = DetailEntityMapper(this, 16)
        val mapFunction = DetailMapperAdapter(14, mapper)
        return Vy.P_2(detail, mapFunction)
    }

    // With generateLocalId set the load starts at cursor 0; otherwise it continues from the cursor
    // kept for this user's feed list.
    override fun fetchContentFeed(userId: String, refreshList: Boolean, generateLocalId: Boolean): Wy.k_2<*> {
        val entryListId = entryListIdGenerator.userFeedListId(userId)
        val cursor = resolveEntryId(entryListId, generateLocalId)
        val loader = FeedPageLoader(this, userId, refreshList, entryListId)
        val completableFunction = CompletableMapperAdapter(9, loader)
        return Wy.k_2(cursor, completableFunction)
    }

    override fun observeContentByKey(query: String): Vy.P_2<*, *> {
        // The list id comes from the same "SearchReview" prefix plus query as fetchContentStream,
        // so both methods read and write one list.
        val entryListId = entryListIdGenerator.listIdForKey("SearchReview$query")
        val moreList = moreListDao.observeById(entryListId).w()
        val loader = SearchMoreListLoader(this, entryListId)
        val entries = Zy.p_2(moreList, MoreListFlatMapAdapter(2, loader))
        val mapper = SearchReviewMapper(this, 14)
        return Vy.P_2(entries, SearchReviewMapAdapter(5, mapper))
    }

    // The three cache actions run one after another on the kz.a_2.c scheduler; the first two, and
    // the list action, are each wrapped with the same Ry.a_2.g predicate.
    override fun fetchContentSeries(userId: String): Uy.u_2 {
        val predicate = Ry.a_2.g
        val userCache = Uy.r_2(Uy.i_2(UserCacheAction(userId, 0, this)), predicate)
        val userReviewCache = Uy.r_2(Uy.i_2(UserReviewCacheAction(this, userId)), predicate)
        val userListCache = Uy.i_2(UserListCacheAction(1, this, userId))
        return Jy.b_2.l(userCache, userReviewCache, Uy.r_2(userListCache, predicate)).q(kz.a_2.c)
    }

    override fun observeContentSeries(contentId: Long): Vy.P_2<*, *> {
        val entryListId = entryListIdGenerator.seriesListId(contentId)
        val entries = entryDao.observeEntries(entryListId)
        val mapper = CommentMapper(this, 18)
        return Vy.P_2(entries, SeriesMapAdapter(4, mapper))
    }

    // refreshList is passed as generateLocalId, so a refresh restarts the search at cursor 0
    // instead of resuming from the stored cursor.
    override fun fetchContentStream(query: String, refreshList: Boolean): Wy.t_2<*, *> {
        val entryListId = entryListIdGenerator.listIdForKey("SearchReview$query")
        val cursor = resolveEntryId(entryListId, refreshList)
        val loader = SearchPageLoader(this, query, entryListId, 1)
        val pages = Wy.m_2(cursor, SingleMapperAdapter(10, loader))
        val resultMapper = UnitResultMapper(9)
        return Wy.t_2(pages, ResultMappingAdapter(10, resultMapper))
    }

    // The response goes straight through ResponseMapper; nothing is written locally.
    override fun fetchContentStatus(userId: String, status: Boolean): Zy.s_2<*, *> {
        val response = reviewApi.getUserReviewStatus(userId, status)
        val mapper = ResponseMapper(19)
        return Zy.s_2(response, ResponseMapperAdapter(8, mapper))
    }

    // Only the request is built here; the returned Completable comes from the API unchanged, so no
    // local state is touched after a report.
    override fun submitContentReport(contentId: Long, reportType: ReportType, tags: String?): Jy.b_2 {
        val body = ReviewReportRequestBody(reportType.code, tags, ReviewReportParam(contentId))
        return reviewApi.reportReview(body)
    }

    // Shares observeEntryIdsByKey with observeContentRating; only the list id differs.
    override fun observeContentFeed(userId: String): Vy.P_2<*, *> = observeEntryIdsByKey(entryListIdGenerator.userFeedListId(userId))

    // Loads one review detail and stores it via ReviewDetailSaver; callers get completion only.
    override fun fetchContentRating(contentId: Long): Uy.l_2<*> {
        val response = reviewApi.getReviewDetail(contentId)
        val saver = ReviewDetailSaver(1, contentId, this)
        val flatMapFunction = FlatMapHandler(14, saver)
        return CompletableOutlines.ignoreElement(Zy.k_2(response, flatMapFunction), "ignoreElement(...)")
    }

    override fun observeContentRating(userId: String): Vy.P_2<*, *> = observeEntryIdsByKey(entryListIdGenerator.userAccessListId(userId))

    // Same cursor rule as fetchContentFeed, but over the user's access list.
    override fun fetchContentAccess(userId: String, refreshList: Boolean): Wy.k_2<*> {
        val entryListId = entryListIdGenerator.userAccessListId(userId)
        val cursor = resolveEntryId(entryListId, refreshList)
        val loader = AccessPageLoader(this, userId, entryListId)
        return Wy.k_2(cursor, AccessFlatMapAdapter(6, loader))
    }

    // Always asks for the first page (cursor 0L) with the flag set to false.
    override fun fetchContentMeta(userId: String): Uy.l_2<*> {
        val response = reviewApi.getUserReviews(userId, false, 0L)
        val saver = UserReviewsSaver(0, this, userId)
        val flatMapFunction = UserReviewsFlatMapAdapter(1, saver)
        return CompletableOutlines.ignoreElement(Zy.k_2(response, flatMapFunction), "ignoreElement(...)")
    }

    // Posts a new comment, then CommentListLoader reloads the comment list for contentId so the
    // local copy includes it.
    override fun fetchContentTags(contentId: Long, entryId: Long, content: String): Uy.l_2<*> {
        val body = CreateReviewCommentRequestBody(content, entryId)
        val response = reviewApi.createReviewComment(contentId, body)
        val loader = CommentListLoader(1, contentId, this)
        val flatMapFunction = CommentFlatMapAdapter(15, loader)
        return CompletableOutlines.ignoreElement(Zy.k_2(response, flatMapFunction), "ignoreElement(...)")
    }

    override fun observeContentTags(entryListId: Int): Vy.P_2<*, *> {
        // Cache entries are read on kz.a_2.c and kept only where they match entryListId before
        // mapping.
        val scheduler = kz.a_2.c
        val cached = reviewCacheDao.cacheEntries.subscribeOn(scheduler)
        val filter = CacheEntryFilter(entryListId, 0)
        val filtered = cached.map(ListMapAdapter(5, filter))
        val flowable = ObservableExtKt.toFlowable(filtered)
        val mapper = FilterMapper(this, 18)
        return Vy.P_2(flowable, TagsMapAdapter(7, mapper))
    }

    // The like request and the local state update run in sequence, so the stored like state
    // changes only after the request step completes.
    override fun submitContentFeedback(contentId: Long, status: Boolean): Jy.b_2 {
        val body = LikeReviewRequestBody(status)
        val request = reviewApi.likeReview(contentId, body)
        val predicate = Ry.a_2.g
        val guardedRequest = Uy.r_2(request, predicate)
        val updater = LikeStateUpdater(contentId, this, status)
        // The updater is scheduled on kz.a_2.c, apart from the network request.
        return Jy.b_2.l(guardedRequest, Uy.i_2(updater).q(kz.a_2.c))
    }

    // Starts from cursor 0 when generateLocalId is set, otherwise derives the cursor from the stored more-list entry.
    fun resolveEntryId(entryListId: Long, generateLocalId: Boolean): Jy.l_2<Long> {
        val cursor: Jy.l_2<Long>
        if (generateLocalId) {
            cursor = Jy.l_2.c(0L)
        } else {
            // observeById is converted with w() so the stored more-list row can be filtered by
            // MoreListPredicate and reduced to one cursor value.
            val moreList = moreListDao.observeById(entryListId).w()
            val predicate = MoreListPredicate(23)
            val filtered = Wy.j_2(moreList, FilterPredicateAdapter(9, predicate))
            val mapper = ResultMapper(15)
            cursor = Wy.t_2(filtered, ValueMappingAdapter(11, mapper))
        }
        return cursor
    }

    // Watches the stored more-list row and loads the entries it lists, so the output updates
    // whenever that row changes.
    fun observeEntryIdsByKey(entryListId: Long): Vy.P_2<*, *> {
        val moreList = moreListDao.observeById(entryListId).w()
        val loader = EntryListLoader(1, entryListId, this)
        val entries = Zy.p_2(moreList, EntryIdsFlatMapAdapter(3, loader))
        val mapper = EntryListMapper(this, 16)
        return Vy.P_2(entries, EntryIdsMapAdapter(4, mapper))
    }
}
