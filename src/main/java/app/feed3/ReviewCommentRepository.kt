package app.feed3

import app.cache.KeyIdCache
import app.data.ReportApi
import app.data.dao.BidirectionalListDao
import app.data.dao.CommentEntryDao2
import app.data.dao.CommentEntryListInfoDao
import app.mapper.CommentEntryViewWithRelationMapper
import app.model7.BidirectionalList
import app.model7.CommentEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import show.grip.data.database.entities.BidirectionalListEntity
import show.grip.data.database.entities.CommentEntryListInfoEntity
import show.grip.data.database.model.CommentEntryViewWithRelation
import show.grip.domain.model.ReportType

/**
 * The review comments. The review comment service (list pages, create, edit, delete, like, report) stands in no
 * Retrofit interface and no code names its paths, so those calls fail with [UnsupportedOperationException]; a
 * review's stored comment list (`reviewCommentId`) and its list info are read from the in-memory database.
 */
class ReviewCommentRepository(
    val bidirectionalListDao: BidirectionalListDao,
    val entryDao: CommentEntryDao2,
    val commentListInfoDao: CommentEntryListInfoDao,
    val commentEntryViewMapper: CommentEntryViewWithRelationMapper,
    val entryListIdGenerator: KeyIdCache,
) : ReportApi {

    override fun fetchReportSummary(id: Long, key: Long): Completable = Completable.error(unavailable())

    /** The review's comment list info (its comment count). */
    override fun observeReports(id: Long): Flowable<Any> =
        (commentListInfoDao.observeInfo(entryListIdGenerator.reviewCommentId(id)) as Flow<CommentEntryListInfoEntity?>)
            .filterNotNull().asFlowable()

    override fun submitReport(reportId: Long, userId: Long, reason: ReportType, body: String?): Completable =
        Completable.error(unavailable())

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

    override fun fetchReportDetail(id: Long, idx: Long): Completable = Completable.error(unavailable())

    override fun fetchReportMedia(reportId: Long, mediaIdx: Long, thumbnail: String): Single<Long> = Single.error(unavailable())

    override fun observeReportMedia(id: Long, cursor: Long, key: String): Single<Long> = Single.error(unavailable())

    override fun fetchReportStatus(id: Long, userId: Long): Completable = Completable.error(unavailable())

    override fun fetchReportOwner(reportId: Long): Single<Long> = Single.error(unavailable())

    override fun fetchReportCount(id: Long, size: Long): Completable = Completable.error(unavailable())

    override fun fetchReportAuthor(reportId: Long): Single<Long> = Single.error(unavailable())

    override fun observeReportComments(reportId: Long, cursor: Long, value: String): Single<Long> = Single.error(unavailable())

    override fun fetchReportComments(reportId: Long, cursor: Long, value: String): Single<Any> = Single.error(unavailable())

    override fun fetchReportTotal(reportId: Long, cursor: Long): Completable = Completable.error(unavailable())

    private fun unavailable() = UnsupportedOperationException("the review comment service is not served")
}
