package app.feed3

import api.contentqna.ReviewApi
import app.cache.KeyIdCache
import app.cache.convert.Executor2
import app.data.ReportApi
import app.data.dao.BidirectionalListDao
import app.data.dao.CommentEntryDao
import app.data.dao.CommentEntryDao2
import app.data.dao.CommentEntryListInfoDao
import app.data.dao.ReplyDao
import app.data.dao.ReviewDetailDao
import app.data.dao.ReviewEntryDao2
import app.data.dao.UserEntryDao
import app.mapper.CommentEntryViewWithRelationMapper
import app.mapper2.CommentEntryToEntity
import app.mapper2.ReplyEntryMapper
import app.mapper2.UserEntryMapper2
import app.model7.BidirectionalList
import app.model7.CommentEntry
import app.model7.CommentType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import show.grip.data.api.apis.CreateReviewCommentRequestBody
import show.grip.data.api.apis.CreateReviewReplyRequestBody
import show.grip.data.api.apis.EditReviewCommentRequestBody
import show.grip.data.api.apis.ReviewCommentReportParam
import show.grip.data.api.apis.ReviewCommentReportRequestBody
import show.grip.data.api.responses.CommentEntryResponse
import show.grip.data.api.responses.CommentListResponse
import show.grip.data.database.entities.BidirectionalListEntity
import show.grip.data.database.entities.CommentEntryListInfoEntity
import show.grip.data.database.entities.Entry
import show.grip.data.database.model.CommentEntryViewWithRelation
import show.grip.domain.model.Direction
import show.grip.domain.model.ReportType

/**
 * The review comments, as the content comments (`CommentRepositoryImpl`) but keyed by the review: pages of the
 * review's comment list (`reviewCommentId`) are fetched from [ReviewApi] and stored, with the list's cursors and count
 * and the review's comment count; writes go to the service first and touch the stored rows only once it answers. The
 * three page loads are the comments around a seq ([fetchReportStatus]), before it ([fetchReportTotal]) and after it
 * ([fetchReportCount]).
 */
class ReviewCommentRepository(
    val reviewApi: ReviewApi,
    val bidirectionalListDao: BidirectionalListDao,
    val entryDao: CommentEntryDao2,
    val commentEntryDao: CommentEntryDao,
    val replyEntryDao: ReplyDao,
    val userEntryDao: UserEntryDao,
    val commentListInfoDao: CommentEntryListInfoDao,
    val reviewEntryDao: ReviewEntryDao2,
    val reviewDetailDao: ReviewDetailDao,
    val commentEntryViewMapper: CommentEntryViewWithRelationMapper,
    val transactionRunner: Executor2,
    val entryListIdGenerator: KeyIdCache,
) : ReportApi {

    /** Deletes a comment of the review. */
    override fun fetchReportSummary(id: Long, key: Long): Completable =
        reviewApi.deleteReviewComment(id, key).doOnComplete { commentEntryDao.deleteCommentEntry(key, CommentType.REVIEW) }

    /** The review's comment list info (its comment count). */
    override fun observeReports(id: Long): Flowable<Any> =
        (commentListInfoDao.observeInfo(entryListIdGenerator.reviewCommentId(id)) as Flow<CommentEntryListInfoEntity?>)
            .filterNotNull().asFlowable()

    override fun submitReport(reportId: Long, userId: Long, reason: ReportType, body: String?): Completable =
        reviewApi.reportReviewComment(ReviewCommentReportRequestBody(reason.code, body, ReviewCommentReportParam(reportId, userId)))

    /**
     * The review's comments with the list's cursors; a deleted comment with no replies left is not shown. Nothing is
     * emitted until both the entries and the list row are stored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeReportHistory(id: Long): Flowable<BidirectionalList<CommentEntry>> {
        val commentEntryListId = entryListIdGenerator.reviewCommentId(id)
        val entries = (entryDao.observeEntry(commentEntryListId) as Flow<List<CommentEntryViewWithRelation>>).asFlowable()
            .map { views -> views.map(commentEntryViewMapper::map).filterNot { it.deleted && it.replyList.isEmpty() } }
        val list = (bidirectionalListDao.findByEntryListId(commentEntryListId) as Flow<BidirectionalListEntity?>)
            .filterNotNull().asFlowable()
        return Flowable.combineLatest(entries, list) { comments, entity ->
            BidirectionalList(entity.entryListId, entity.minCursor, entity.maxCursor, comments)
        }
    }

    /** Deletes a reply (replies are comments of the service). */
    override fun fetchReportDetail(id: Long, idx: Long): Completable =
        reviewApi.deleteReviewComment(id, idx).doOnComplete { replyEntryDao.deleteReply(idx, CommentType.REVIEW) }

    /** Adds a reply to a comment; the answered parent replaces the stored one. Answers the parent's seq. */
    override fun fetchReportMedia(reportId: Long, mediaIdx: Long, thumbnail: String): Single<Long> =
        reviewApi.createReviewReply(reportId, CreateReviewReplyRequestBody(mediaIdx, thumbnail))
            .doOnSuccess { saveComment(reportId, it) }.map { it.commentSeq }

    /** Edits a reply. */
    override fun observeReportMedia(id: Long, cursor: Long, key: String): Single<Long> =
        reviewApi.editReviewComment(id, cursor, EditReviewCommentRequestBody(key))
            .doOnComplete { replyEntryDao.updateReply(cursor, CommentType.REVIEW, key) }
            .andThen(Single.just(cursor))

    override fun fetchReportStatus(id: Long, userId: Long): Completable =
        loadPage(id, userId, Direction.INVALID, true).ignoreElement()

    /** The first page from the top; answers its last seq. */
    override fun fetchReportOwner(reportId: Long): Single<Long> =
        loadPage(reportId, 0L, Direction.DOWN, true).map { it.minCommentSeq }

    override fun fetchReportCount(id: Long, size: Long): Completable =
        loadPage(id, size, Direction.DOWN, false).ignoreElement()

    /** The latest page; answers its last seq. */
    override fun fetchReportAuthor(reportId: Long): Single<Long> =
        loadPage(reportId, 0L, Direction.UP, true).map { it.maxCommentSeq }

    /** Edits a comment. */
    override fun observeReportComments(reportId: Long, cursor: Long, value: String): Single<Long> =
        reviewApi.editReviewComment(reportId, cursor, EditReviewCommentRequestBody(value))
            .doOnComplete { commentEntryDao.updateCommentEntryContent(cursor, CommentType.REVIEW, value) }
            .andThen(Single.just(cursor))

    /** Adds a comment after the one with seq [cursor]; the answered page replaces the stored list. Answers its last seq. */
    override fun fetchReportComments(reportId: Long, cursor: Long, value: String): Single<Any> =
        reviewApi.createReviewComment(reportId, CreateReviewCommentRequestBody(value, cursor))
            .doOnSuccess { saveCommentPage(reportId, it, true) }.map { it.maxCommentSeq }

    override fun fetchReportTotal(reportId: Long, cursor: Long): Completable =
        loadPage(reportId, cursor, Direction.UP, false).ignoreElement()

    /** One page from [cursor] in [direction], stored; a first page (cursor 0) or [replace] empties the list first. */
    private fun loadPage(reviewSeq: Long, cursor: Long, direction: Direction, replace: Boolean): Single<CommentListResponse> =
        reviewApi.getReviewComments(reviewSeq, cursor, direction.code)
            .doOnSuccess { saveCommentPage(reviewSeq, it, replace || cursor == 0L) }

    /** Stores a page of the review's comment list with its cursors and count, and the count on the review's rows. */
    fun saveCommentPage(reviewSeq: Long, response: CommentListResponse, replace: Boolean) {
        transactionRunner.execute {
            val commentEntryListId = entryListIdGenerator.reviewCommentId(reviewSeq)
            if (replace) {
                entryDao.removeEntry(commentEntryListId)
            }
            // The DAOs' names for these statements: updatePair sets the review entry's comment count,
            // updateViewCount and updateCursor the detail's comment count and last comment seq.
            reviewEntryDao.updatePair(reviewSeq, response.commentCount)
            reviewDetailDao.updateViewCount(reviewSeq, response.commentCount)
            reviewDetailDao.updateCursor(reviewSeq, response.maxCommentSeq)
            commentListInfoDao.insert(CommentEntryListInfoEntity(commentEntryListId, response.commentCount))
            bidirectionalListDao.insert(BidirectionalListEntity(commentEntryListId, response.minCommentSeq, response.maxCommentSeq))
            response.commentList.forEach { saveCommentEntry(commentEntryListId, it) }
        }
    }

    /** Stores a comment in place of the stored one of that seq, in the comment list and the detail's list. */
    fun saveComment(reviewSeq: Long, response: CommentEntryResponse) {
        transactionRunner.execute {
            for (listId in listOf(entryListIdGenerator.reviewCommentId(reviewSeq), entryListIdGenerator.reviewDetailCommentId(reviewSeq))) {
                entryDao.findCommentView(listId, response.commentSeq)?.let { entryDao.removeEntry(it.commentEntryView.entry.entryId) }
                saveCommentEntry(listId, response)
            }
        }
    }

    /** Stores one comment with its writer and its replies as a new entry of [entryListId]; answers the entry's id. */
    fun saveCommentEntry(entryListId: Long, response: CommentEntryResponse): Long = transactionRunner.execute {
        val entryId = entryDao.insertEntry(Entry(entryListId))
        commentEntryDao.insertCommentEntry(CommentEntryToEntity.toEntity(entryId, CommentType.REVIEW, response))
        userEntryDao.insertUserEntry(UserEntryMapper2.toUserEntry(entryId, response.user))
        for (reply in response.replyList) {
            val replyEntryId = entryDao.insertEntry(Entry(entryId))
            replyEntryDao.insert(ReplyEntryMapper().toEntity(replyEntryId, CommentType.REVIEW, reply))
            userEntryDao.insertUserEntry(UserEntryMapper2.toUserEntry(replyEntryId, reply.user))
        }
        entryId
    }
}
