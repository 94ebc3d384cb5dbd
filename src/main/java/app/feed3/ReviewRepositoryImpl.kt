package app.feed3

import api.contentqna.ReviewApi
import app.cache.KeyIdCache
import app.cache.convert.Executor2
import app.data.ContentApi
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.data.dao.ProductDao
import app.data.dao.ReviewDetailDao
import app.data.dao.ReviewEntryDao2
import app.data.dao.UserDao
import app.datastore.ReviewFilterCache
import app.datastore.SearchResultCountCache
import app.mapper.CommentEntryViewWithRelationMapper
import app.mapper.ReviewDetailMapper2
import app.mapper.ReviewFeedEntryMapper
import app.mapper.ReviewFeedViewMapper
import app.mapper.ReviewFilterCacheMapper
import app.mapper.ReviewFilterMapper
import app.mapper2.SearchPagingMapper
import data.mapping.MoreListResponseMapper
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import moreList.EntryDataStore
import show.grip.data.api.apis.CreateReviewCommentRequestBody
import show.grip.data.api.apis.LikeReviewRequestBody
import show.grip.data.api.apis.ReviewReportParam
import show.grip.data.api.apis.ReviewReportRequestBody
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.api.responses.ReviewDetailResponse
import show.grip.data.api.responses.ReviewFeedEntryResponse
import show.grip.data.database.entities.CommentEntryListInfoEntity
import show.grip.data.database.model.CommentEntryViewWithRelation
import show.grip.data.database.model.ReviewDetailEntityWithRelation
import show.grip.data.database.views.ReviewFeedEntryView
import show.grip.domain.model.ReportType

/**
 * Content implementation for the review product: the review service's ([ReviewApi]) pages and details are stored
 * in the in-memory database (review lists as review feed entries under their list ids, a detail with its writer,
 * producer, product and latest comments) and read back from there; filters are kept in [reviewCacheDao].
 */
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
    val reviewFeedEntryDataStore: EntryDataStore<ReviewFeedEntryResponse>,
    val reviewDetailResponseToReviewDetailEntity: app.mapper2.ReviewDetailMapper,
    val reviewDetailProductResponseToReviewDetailProductTuple: app.mapper2.ReviewDetailProductMapper,
    val reviewDetailUserResponseToReviewDetailUserTuple: app.mapper2.ReviewDetailUserTupleMapper,
    val reviewFeedEntryViewToUserReview: ReviewFeedEntryMapper,
    val reviewDetailEntityWithRelationToReviewDetail: ReviewDetailMapper2,
    val reviewFilterResponseToReviewFilterCacheEntity: ReviewFilterMapper,
    val reviewFilterCacheEntityToReviewFilter: ReviewFilterCacheMapper,
    val commentEntryViewWithRelationToComment: CommentEntryViewWithRelationMapper,
    val entryListIdGenerator: KeyIdCache,
    val transactionRunner: Executor2,
    val reviewFeedEntryViewToSearchReview: ReviewFeedViewMapper,
    val searchPagingResponseToMoreListResponse: MoreListResponseMapper<ReviewFeedEntryResponse>,
    val searchPagingResponseToSearchResultCountCacheEntity: SearchPagingMapper,
    val reviewCommentRepository: ReviewCommentRepository,
) : ContentApi {

    // The first page of the review search.
    override fun fetchContentInfo(query: String): Completable = fetchContentStream(query, true)

    // The filters of a review category, kept under its seq (observeContentTags reads them).
    override fun fetchContentBatch(type: Int): Single<Any> =
        reviewApi.getReviewFilters(type).map { response ->
            val filters = response.list.map(reviewFilterResponseToReviewFilterCacheEntity::map)
            synchronized(reviewCacheDao.reviewFilterSubject) {
                reviewCacheDao.reviewFilterSubject.onNext(reviewCacheDao.reviewFilterSubject.value.orEmpty() + (type to filters))
            }
            filters
        }

    // Re-emits the mapped detail each time the stored row for this content id changes, so it
    // reflects local data rather than a network call.
    @Suppress("UNCHECKED_CAST")
    override fun observeContentById(contentId: Long): Flowable<Any> =
        (reviewDetailDao.findByEntryId(contentId) as Flow<ReviewDetailEntityWithRelation?>)
            .filterNotNull()
            .map { reviewDetailEntityWithRelationToReviewDetail.map(it) as Any }
            .asFlowable()

    // A page of the producer's reviews (photo reviews only with refreshList); generateLocalId restarts at the first page.
    override fun fetchContentFeed(userId: String, refreshList: Boolean, generateLocalId: Boolean): Completable =
        loadReviews(entryListIdGenerator.reviewProducerId(userId), generateLocalId) { cursor -> reviewApi.getUserReviews(userId, refreshList, cursor) }

    // The list id is the "SearchReview" prefix plus query; a review listed twice is kept once, at its first place.
    override fun observeContentByKey(query: String): Flowable<Any> =
        observeReviewFeed(entryListIdGenerator.idFor("SearchReview$query")).map<Any> { views ->
            views.map(reviewFeedEntryViewToSearchReview::map).distinctBy { it.reviewWithUserAndProductEntry.review.reviewSeq }
        }

    // Drops the user's cached review list (a blocked user's reviews); an error completes normally.
    override fun fetchContentSeries(userId: String): Completable =
        Completable.fromAction { entryDao.removeEntry(entryListIdGenerator.reviewUserId(userId)) }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())

    // The review's comment list; a deleted comment with no replies left is not shown.
    @Suppress("UNCHECKED_CAST")
    override fun observeContentSeries(contentId: Long): Flowable<Any> =
        (entryDao.observeEntry(entryListIdGenerator.reviewDetailCommentId(contentId)) as Flow<List<CommentEntryViewWithRelation>>)
            .map { views -> views.map(commentEntryViewWithRelationToComment::map).filterNot { it.deleted && it.replyList.isEmpty() } as Any }
            .asFlowable()

    // A page of the review search, with its result count; refreshList restarts at the first page.
    override fun fetchContentStream(query: String, refreshList: Boolean): Completable {
        val entryListId = entryListIdGenerator.idFor("SearchReview$query")
        return nextCursor(entryListId, refreshList).flatMapCompletable { cursor ->
            reviewApi.searchReviews(query, cursor).flatMapCompletable { response ->
                Completable.fromAction {
                    transactionRunner.execute {
                        searchCacheDao.publishSearchResultCount(query, searchPagingResponseToSearchResultCountCacheEntity.map(response))
                        reviewFeedEntryDataStore.saveMoreList(entryListId, searchPagingResponseToMoreListResponse.map(response), cursor == 0L)
                    }
                }
            }
        }
    }

    // How many reviews the producer has; nothing is stored.
    override fun fetchContentStatus(userId: String, status: Boolean): Single<Any> =
        reviewApi.getUserReviewStatus(userId, status).map { it.result }

    // Only the request is built here; the returned Completable comes from the API unchanged, so no
    // local state is touched after a report.
    override fun submitContentReport(contentId: Long, reportType: ReportType, tags: String?): Completable {
        val body = ReviewReportRequestBody(reportType.code, tags, ReviewReportParam(contentId))
        return reviewApi.reportReview(body)
    }

    // Shares observeReviewFeed with observeContentRating; only the list id differs.
    override fun observeContentViews(userId: String): Flowable<List<Any>> =
        observeReviewFeed(entryListIdGenerator.reviewProducerId(userId)).map<List<Any>> { it.map(reviewFeedEntryViewToUserReview::map) }

    // The review's detail, stored with its writer, producer, product and latest comments.
    override fun fetchContentRating(contentId: Long): Completable =
        reviewApi.getReviewDetail(contentId).flatMapCompletable { response -> Completable.fromAction { saveReviewDetail(response) } }

    override fun observeContentRating(userId: String): Flowable<Any> =
        observeReviewFeed(entryListIdGenerator.reviewUserId(userId)).map<Any> { it.map(reviewFeedEntryViewToUserReview::map) }

    // A page of the reviews the user wrote; refreshList restarts at the first page.
    override fun fetchContentAccess(userId: String, refreshList: Boolean): Completable =
        loadReviews(entryListIdGenerator.reviewUserId(userId), refreshList) { cursor -> reviewApi.getWrittenReviews(userId, cursor) }

    // Always the first page (cursor 0L) of the producer's reviews, with the flag set to false.
    override fun fetchContentMeta(userId: String): Completable = fetchContentFeed(userId, false, true)

    // Posts a comment after the detail's last one (entryId); the comments answered are added to the detail's list.
    override fun fetchContentTags(contentId: Long, entryId: Long, content: String): Completable =
        reviewApi.createReviewComment(contentId, CreateReviewCommentRequestBody(content, entryId)).flatMapCompletable { response ->
            Completable.fromAction {
                transactionRunner.execute {
                    val commentEntryListId = entryListIdGenerator.reviewDetailCommentId(contentId)
                    reviewEntryDao.updatePair(contentId, response.commentCount)
                    reviewDetailDao.updateViewCount(contentId, response.commentCount)
                    reviewDetailDao.updateCursor(contentId, response.maxCommentSeq)
                    reviewCommentRepository.commentListInfoDao.insert(CommentEntryListInfoEntity(commentEntryListId, response.commentCount))
                    response.commentList.forEach { reviewCommentRepository.saveCommentEntry(commentEntryListId, it) }
                }
            }
        }

    // Cache entries are read on io and kept only where they match entryListId before mapping.
    override fun observeContentTags(entryListId: Int): Flowable<Any> =
        reviewCacheDao.reviewFilterSubject.subscribeOn(Schedulers.io())
            .map { filters -> filters[entryListId].orEmpty().map(reviewFilterCacheEntityToReviewFilter::map) as Any }
            .toFlowable(BackpressureStrategy.LATEST)

    // The like request and the local state update run in sequence, so the stored like state
    // changes only after the request step completes.
    override fun submitContentFeedback(contentId: Long, status: Boolean): Completable =
        reviewApi.likeReview(contentId, LikeReviewRequestBody(status)).andThen(Completable.fromAction {
            if (status) {
                reviewEntryDao.likeReview(contentId)
                reviewDetailDao.likeReview(contentId)
            } else {
                reviewEntryDao.unlikeReview(contentId)
                reviewDetailDao.unlikeReview(contentId)
            }
        }.subscribeOn(Schedulers.io()))

    // The list's stored entries (empty until its first page is stored).
    @Suppress("UNCHECKED_CAST")
    fun observeReviewFeed(entryListId: Long): Flowable<List<ReviewFeedEntryView>> =
        (entryDao.observeLatestEntry(entryListId) as Flow<List<ReviewFeedEntryView>>).asFlowable()

    // Starts from cursor 0 when refresh is set, otherwise from the stored list's cursor; a list with no more
    // pages gives nothing to load.
    fun nextCursor(entryListId: Long, refresh: Boolean): Maybe<Long> =
        if (refresh) Maybe.just(0L)
        else moreListDao.findByEntryListId(entryListId).subscribeOn(Schedulers.io()).filter { it.more }.map { it.cursor }

    // One page of a review list, stored under entryListId (the first page replaces the list).
    fun loadReviews(entryListId: Long, refresh: Boolean, page: (Long) -> Single<MoreListResponse<ReviewFeedEntryResponse>>): Completable =
        nextCursor(entryListId, refresh).flatMapCompletable { cursor ->
            page(cursor).flatMapCompletable { response ->
                Completable.fromAction { reviewFeedEntryDataStore.saveMoreList(entryListId, response, cursor == 0L) }
            }
        }

    // The review row goes in before the users, product and comments that belong to it; producer, product and
    // comment list are optional.
    fun saveReviewDetail(response: ReviewDetailResponse) {
        transactionRunner.execute {
            reviewDetailDao.insert(reviewDetailResponseToReviewDetailEntity.map(response))
            userDao.upsertReviewDetailUser(reviewDetailUserResponseToReviewDetailUserTuple.map(response.user))
            response.producer?.let { userDao.upsertReviewDetailUser(reviewDetailUserResponseToReviewDetailUserTuple.map(it)) }
            response.product?.let { productDao.upsertProductReview(reviewDetailProductResponseToReviewDetailProductTuple.map(it)) }
            response.commentList?.let { comments ->
                val commentEntryListId = entryListIdGenerator.reviewDetailCommentId(response.reviewSeq)
                entryDao.removeEntry(commentEntryListId)
                reviewCommentRepository.commentListInfoDao.insert(CommentEntryListInfoEntity(commentEntryListId, comments.commentCount))
                comments.commentList.forEach { reviewCommentRepository.saveCommentEntry(commentEntryListId, it) }
            }
        }
    }
}
