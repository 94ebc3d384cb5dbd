package app.feed3

import api.contentqna.ReviewApi
import app.cache.KeyIdCache
import app.data.ContentApi
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.data.dao.ReviewDetailDao
import app.datastore.ReviewFilterCache
import app.mapper.CommentEntryViewWithRelationMapper
import app.mapper.ReviewDetailMapper2
import app.mapper.ReviewFeedEntryMapper
import app.mapper.ReviewFeedViewMapper
import app.mapper.ReviewFilterCacheMapper
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import show.grip.data.api.apis.ReviewReportParam
import show.grip.data.api.apis.ReviewReportRequestBody
import show.grip.data.database.model.CommentEntryViewWithRelation
import show.grip.data.database.model.ReviewDetailEntityWithRelation
import show.grip.data.database.views.ReviewFeedEntryView
import show.grip.domain.model.ReportType

/**
 * Content implementation for the review product. Of the review service ([ReviewApi]) only the report names its
 * path; its other calls (search, filters, feeds, details, comments, likes) stand in no Retrofit interface and no
 * code names their paths, so they fail with [UnsupportedOperationException]; the review lists and comments its
 * pages stored are read from the in-memory database. The constructor drops the pieces only their responses fed.
 */
class ReviewRepositoryImpl(
    val reviewApi: ReviewApi,
    val moreListDao: MoreListDao,
    val reviewCacheDao: ReviewFilterCache,
    val entryDao: CommentEntryDao2,
    val reviewDetailDao: ReviewDetailDao,
    val reviewFeedEntryViewToUserReview: ReviewFeedEntryMapper,
    val reviewDetailEntityWithRelationToReviewDetail: ReviewDetailMapper2,
    val reviewFilterCacheEntityToReviewFilter: ReviewFilterCacheMapper,
    val commentEntryViewWithRelationToComment: CommentEntryViewWithRelationMapper,
    val entryListIdGenerator: KeyIdCache,
    val reviewFeedEntryViewToSearchReview: ReviewFeedViewMapper,
) : ContentApi {

    override fun fetchContentInfo(query: String): Completable = Completable.error(unavailable())

    override fun fetchContentBatch(type: Int): Single<Any> = Single.error(unavailable())

    // Re-emits the mapped detail each time the stored row for this content id changes, so it
    // reflects local data rather than a network call.
    @Suppress("UNCHECKED_CAST")
    override fun observeContentById(contentId: Long): Flowable<Any> =
        (reviewDetailDao.findByEntryId(contentId) as Flow<ReviewDetailEntityWithRelation?>)
            .filterNotNull()
            .map { reviewDetailEntityWithRelationToReviewDetail.map(it) as Any }
            .asFlowable()

    override fun fetchContentFeed(userId: String, refreshList: Boolean, generateLocalId: Boolean): Completable =
        Completable.error(unavailable())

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

    override fun fetchContentStream(query: String, refreshList: Boolean): Completable = Completable.error(unavailable())

    override fun fetchContentStatus(userId: String, status: Boolean): Single<Any> = Single.error(unavailable())

    // Only the request is built here; the returned Completable comes from the API unchanged, so no
    // local state is touched after a report.
    override fun submitContentReport(contentId: Long, reportType: ReportType, tags: String?): Completable {
        val body = ReviewReportRequestBody(reportType.code, tags, ReviewReportParam(contentId))
        return reviewApi.reportReview(body)
    }

    // Shares observeReviewFeed with observeContentRating; only the list id differs.
    override fun observeContentViews(userId: String): Flowable<List<Any>> =
        observeReviewFeed(entryListIdGenerator.reviewProducerId(userId)).map<List<Any>> { it.map(reviewFeedEntryViewToUserReview::map) }

    override fun fetchContentRating(contentId: Long): Completable = Completable.error(unavailable())

    override fun observeContentRating(userId: String): Flowable<Any> =
        observeReviewFeed(entryListIdGenerator.reviewUserId(userId)).map<Any> { it.map(reviewFeedEntryViewToUserReview::map) }

    override fun fetchContentAccess(userId: String, refreshList: Boolean): Completable = Completable.error(unavailable())

    override fun fetchContentMeta(userId: String): Completable = Completable.error(unavailable())

    override fun fetchContentTags(contentId: Long, entryId: Long, content: String): Completable =
        Completable.error(unavailable())

    // Cache entries are read on io and kept only where they match entryListId before mapping.
    override fun observeContentTags(entryListId: Int): Flowable<Any> =
        reviewCacheDao.reviewFilterSubject.subscribeOn(Schedulers.io())
            .map { filters -> filters[entryListId].orEmpty().map(reviewFilterCacheEntityToReviewFilter::map) as Any }
            .toFlowable(BackpressureStrategy.LATEST)

    override fun submitContentFeedback(contentId: Long, status: Boolean): Completable = Completable.error(unavailable())

    // The list's stored entries (empty until its first page is stored).
    @Suppress("UNCHECKED_CAST")
    fun observeReviewFeed(entryListId: Long): Flowable<List<ReviewFeedEntryView>> =
        (entryDao.observeLatestEntry(entryListId) as Flow<List<ReviewFeedEntryView>>).asFlowable()

    private fun unavailable() = UnsupportedOperationException("review service not available")
}
