/*
 * Runs comment operations against a remote handler and keeps a local store of comment pages that
 * callers observe. Loads call getCommentList with a cursor and a Direction code, then write the
 * response either through CommentListConsumer or through saveCommentPage, inside
 * transactionRunner. observeComments joins the stored entries with the stored min and max cursors
 * into one BidirectionalList, so saved pages reach observers through those streams. Edits and
 * deletes change local rows only after the remote call completes. Every stored list is keyed by
 * entryListIdGenerator.commentId(playType).
 */
package app.feed3

import api.contentqna.CommentApiHandler
import app.data.PlayStatsApi
import app.data.dao.BidirectionalListDao
import app.data.dao.CommentEntryDao
import app.data.dao.CommentEntryDao2
import app.data.dao.CommentEntryListInfoDao
import app.data.dao.ReplyDao
import app.data.dao.UserEntryDao
import app.cache.KeyIdCache
import app.cache.convert.Executor2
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
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import show.grip.data.api.apis.CreateCommentRequestBody
import show.grip.data.api.apis.CreateReplyRequestBody
import show.grip.data.api.apis.EditCommentRequestBody
import show.grip.data.api.responses.CommentEntryResponse
import show.grip.data.api.responses.CommentListResponse
import show.grip.data.database.entities.BidirectionalListEntity
import show.grip.data.database.entities.CommentEntryListInfoEntity
import show.grip.data.database.model.CommentEntryViewWithRelation
import show.grip.domain.model.Direction
import show.grip.domain.model.PlayType
import show.grip.domain.model.ReportType

/**
 * The public fields are reachable from helpers that receive this instance, such as
 * CommentListConsumer and SaveCommentTask.
 */
class CommentRepositoryImpl(
    @JvmField val commentApiHandler: CommentApiHandler,
    @JvmField val bidirectionalListDao: BidirectionalListDao,
    @JvmField val entryDao: CommentEntryDao2,
    @JvmField val commentEntryDao: CommentEntryDao,
    @JvmField val replyEntryDao: ReplyDao,
    @JvmField val userEntryDao: UserEntryDao,
    @JvmField val commentListInfoDao: CommentEntryListInfoDao,
    @JvmField val commentEntryViewWithRelationToComment: CommentEntryViewWithRelationMapper,
    @JvmField val commentEntryResponseToCommentEntryEntity: CommentEntryToEntity,
    @JvmField val replyEntryResponseToReplyEntryEntity: ReplyEntryMapper,
    @JvmField val userEntryResponseToUserEntryEntity: UserEntryMapper2,
    @JvmField val transactionRunner: Executor2,
    @JvmField val entryListIdGenerator: KeyIdCache,
) : PlayStatsApi {

    /**
     * Requests the DOWN page after cursor id; CommentListConsumer gets the same id to store it,
     * and only completion or error reaches the caller.
     */
    override fun loadNextComments(playType: PlayType, id: Long): Completable =
        commentApiHandler.getCommentList(playType, id, Direction.DOWN.code)
            .doOnSuccess(CommentListConsumer(id, this, playType)::invoke).ignoreElement()

    /**
     * The create response is a whole comment page, saved with noMore true so it replaces the
     * stored list; the page's maxCommentSeq is emitted.
     */
    override fun createComment(
        id: Long,
        content: String,
        playType: PlayType
    ): Single<Long> = commentApiHandler
        .createComment(playType, CreateCommentRequestBody(content, id))
        .doOnSuccess { saveCommentPage(playType, it, true) }.map { it.maxCommentSeq }

    /**
     * The local content is updated only when the remote edit completes; on failure nothing local
     * changes, the error propagates, and commentId is emitted only on success.
     */
    override fun editComment(
        commentId: Long,
        content: String,
        playType: PlayType
    ): Single<Long> = commentApiHandler
        .editComment(playType, commentId, EditCommentRequestBody(content))
        .doOnComplete { commentEntryDao.updateCommentEntryContent(commentId, CommentType.fromPlayType(playType), content) }
        .andThen(Single.just(commentId))

    /**
     * Emits once both the entries and the cursor row have emitted, then again whenever either
     * changes; null cursor rows are dropped, so nothing appears until a page is saved.
     */
    override fun observeComments(playType: PlayType): Flowable<BidirectionalList<CommentEntry>> {
        val commentEntryListId = entryListIdGenerator.commentId(playType)
        // Stored view rows are mapped to domain CommentEntry values on every emission.
        val entries = (entryDao.observeEntry(commentEntryListId) as Flow<List<CommentEntryViewWithRelation>>).asFlowable()
            .map { list -> list.map(commentEntryViewWithRelationToComment::map) }
        val infoEntry = (bidirectionalListDao.findByEntryListId(commentEntryListId) as Flow<BidirectionalListEntity?>)
            .filterNotNull().asFlowable()

        // CommentListCombiner takes the list id and cursors from the cursor row and the items from
        // the entries.
        return Flowable.combineLatest(entries, infoEntry, CommentListCombiner<List<CommentEntry>, BidirectionalListEntity, BidirectionalList<CommentEntry>>())
    }

    /**
     * Starts from cursor 0 going UP and emits the page's maxCommentSeq.
     */
    override fun loadFirstCommentsUp(playType: PlayType): Single<Long> =
        commentApiHandler.getCommentList(playType, 0L, Direction.UP.code)
            .doOnSuccess(CommentListConsumer(0L, this, playType)::invoke).map { it.maxCommentSeq }

    /**
     * Uses the same remote editComment call as comments but updates the reply table instead.
     */
    override fun editReply(
        commentId: Long,
        content: String,
        playType: PlayType
    ): Single<Long> = commentApiHandler.editComment(playType, commentId, EditCommentRequestBody(content))
        .doOnComplete { replyEntryDao.updateReply(commentId, CommentType.fromPlayType(playType), content) }
        .andThen(Single.just(commentId))

    /**
     * The INVALID direction code with cursor id is sent; the page is saved with noMore true, so
     * the stored list is replaced by it rather than extended.
     */
    override fun loadCommentsAround(playType: PlayType, id: Long): Completable =
        commentApiHandler.getCommentList(
                playType,
                id,
                Direction.INVALID.code
            ).doOnSuccess { saveCommentPage(playType, it, true) }
            .ignoreElement()

    /**
     * Same start as loadFirstCommentsUp but DOWN, emitting minCommentSeq instead of maxCommentSeq.
     */
    override fun loadFirstCommentsDown(playType: PlayType): Single<Any> =
        commentApiHandler.getCommentList(playType, 0L, Direction.DOWN.code)
            .doOnSuccess(CommentListConsumer(0L, this, playType)::invoke)
            .map { it.minCommentSeq }

    /**
     * Emits the info row (comment count) of this play type's list, skipping nulls until one is
     * stored.
     */
    override fun observeCommentListInfo(playType: PlayType): Flowable<Any> {
        val id = entryListIdGenerator.commentId(playType)
        return (commentListInfoDao.observeInfo(id) as Flow<CommentEntryListInfoEntity?>).filterNotNull().asFlowable<Any>()
    }

    /**
     * The response is saved through saveComment, which swaps out any stored comment with the same
     * seq; the response's commentSeq is emitted.
     */
    override fun createReply(
        parentId: Long,
        content: String,
        playType: PlayType
    ): Single<Long> = commentApiHandler
        .createReply(playType, parentId, CreateReplyRequestBody(content))
        .doOnSuccess { saveComment(playType, it) }.map { it.commentSeq }

    /**
     * Remote only; no local row changes.
     */
    override fun reportComment(
        playType: PlayType,
        id: Long,
        reportType: ReportType,
        reason: String?
    ): Completable = commentApiHandler.reportComment(playType, id, reportType, reason)

    /**
     * The local comment row is deleted only after the remote removal completes.
     */
    override fun deleteComment(
        playType: PlayType,
        id: Long
    ): Completable = commentApiHandler.removeComment(playType, id)
        .doOnComplete { commentEntryDao.deleteCommentEntry(id, CommentType.fromPlayType(playType)) }

    /**
     * Same remote removal as deleteComment, but the local delete targets the reply table.
     */
    override fun deleteReply(playType: PlayType, id: Long): Completable = commentApiHandler
        .removeComment(playType, id).doOnComplete { replyEntryDao.deleteReply(id, CommentType.fromPlayType(playType)) }

    /**
     * Requests the UP page before cursor id and stores it through CommentListConsumer.
     */
    override fun loadPreviousComments(playType: PlayType, id: Long): Completable =
        commentApiHandler.getCommentList(
                playType,
                id,
                Direction.UP.code
            )
            .doOnSuccess(CommentListConsumer(id, this, playType)::invoke)
            .ignoreElement()

    /**
     * All writes run in one transactionRunner.execute block, so the clear, the info and cursor
     * rows, and the comments are written together.
     */
    fun saveCommentPage(
        type: PlayType,
        data: CommentListResponse,
        noMore: Boolean
    ) {
        transactionRunner.execute {
            val commentEntryListId = entryListIdGenerator.commentId(type)
            // A first or refreshed page replaces the stored list; a later page is added to it.
            if (noMore) {
                entryDao.removeEntry(commentEntryListId)
            }
            // The count and the cursor bounds are taken from this page's response as given.
            commentListInfoDao.insert(CommentEntryListInfoEntity(commentEntryListId, data.commentCount))
            bidirectionalListDao.insert(BidirectionalListEntity(commentEntryListId, data.minCommentSeq, data.maxCommentSeq))
            for (comment in data.commentList) {
                // Each comment is stored by its own SaveCommentTask, run through a nested execute
                // inside the outer block.
                transactionRunner.execute(SaveCommentTask(this, commentEntryListId, type, comment))
            }
        }
    }

    /** Stores a created reply's parent comment (with its replies) in place of the stored one. */
    fun saveComment(type: PlayType, comment: CommentEntryResponse) {
        transactionRunner.execute {
            val commentEntryListId = entryListIdGenerator.commentId(type)
            // If a comment with the same seq is already stored in this list, it is removed by its
            // entry id so the response is not stored twice; otherwise the response is just
            // inserted.
            entryDao.findCommentView(commentEntryListId, comment.commentSeq)?.let { entryDao.removeEntry(it.commentEntryView.entry.entryId) }
            SaveCommentTask(this, commentEntryListId, type, comment).invoke()
        }
    }

    /**
     * The casts are unchecked: t2 must be a BidirectionalListEntity and t1 a List, or apply throws
     * ClassCastException.
     */
    class CommentListCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
        override fun apply(t1: T1, t2: T2): R {
            val entity = t2 as BidirectionalListEntity
            return BidirectionalList(entity.entryListId, entity.minCursor, entity.maxCursor, t1 as List<*>) as R
        }
    }
}
