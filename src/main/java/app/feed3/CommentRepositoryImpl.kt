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
import app.model7.CommentItem
import callbacks.CommentCallbacks
import conversion.EntryConverters
import extraction.ReplyMappers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import loading.LoadCallbacks
import mapping.ResponseMappers
import paging.PageCallbacks
import refresh.RefreshCallbacks
import replies.ReplyCallbacks
import results.PageResults
import selection.InfoSelectors
import selection.ResultSelectors
import show.grip.data.api.apis.CreateCommentRequestBody
import show.grip.data.api.apis.CreateReplyRequestBody
import show.grip.data.api.apis.EditCommentRequestBody
import show.grip.data.api.responses.CommentListResponse
import show.grip.domain.model.Direction
import show.grip.domain.model.PlayType
import show.grip.domain.model.ReportType
import show.grip.data.database.entities.BidirectionalListEntity

/**
 * Repository for comments and replies: every write goes to the API first, and the local cache is
 * updated only from the success or completion callbacks, so a failed request leaves the cache
 * untouched.
 */
class CommentRepositoryImpl(
    val commentApiHandler: CommentApiHandler,
    val bidirectionalListDao: BidirectionalListDao,
    val entryDao: CommentEntryDao2,
    val commentEntryDao: CommentEntryDao,
    val replyEntryDao: ReplyDao,
    val userEntryDao: UserEntryDao,
    val commentListInfoDao: CommentEntryListInfoDao,
    val commentEntryViewWithRelationToComment: CommentEntryViewWithRelationMapper,
    val commentEntryResponseToCommentEntryEntity: CommentEntryToEntity,
    val replyEntryResponseToReplyEntryEntity: ReplyEntryMapper,
    val userEntryResponseToUserEntryEntity: UserEntryMapper2,
    val transactionRunner: Executor2,
    val entryListIdGenerator: KeyIdCache,
) : PlayStatsApi {

    /**
     * Fetches the page below the given cursor. The response is persisted through NextPageSaver and
     * the caller only sees completion or error.
     */
    override fun loadNextComments(playType: PlayType, id: Long): Completable =
        commentApiHandler.getComments(playType, id, Direction.DOWN.code)
            .doOnSuccess(NextPageSaver(id, this, playType)).ignoreElement()

    override fun createComment(
        id: Long,
        content: String,
        playType: PlayType
    ) = commentApiHandler
        .createComment(playType, CreateCommentRequestBody(content, id))
        .doOnSuccess(CommentCallbacks(2, this, playType)).map(ResponseMappers(23))

    /**
     * The cache is updated only after the server confirms, and then the same comment id is
     * emitted.
     */
    override fun editComment(
        commentId: Long,
        content: String,
        playType: PlayType
    ): Single<Long> = commentApiHandler
        .editComment(playType, commentId, EditCommentRequestBody(content))
        .doOnComplete(CommentEditedAction(this, commentId, content)).andThen(Single.just(commentId))

    /**
     * The list id is derived from the play type, so every play type observes its own cached list.
     */
    override fun observeComments(playType: PlayType): Flowable<BidirectionalList<CommentItem>> {
        val commentEntryListId = entryListIdGenerator.generate(playType)
        val entries = entryDao.observeEntries(commentEntryListId)
            .map(EntryConverters(this, 16))
        val infoEntry = bidirectionalListDao.observeList(commentEntryListId)

        // Emits nothing until both the entries and the list row have emitted once, then re-emits
        // whenever either one changes.
        return Flowable.combineLatest(entries, infoEntry, CommentListCombiner())
    }

    /**
     * Cursor 0 with UP loads the first page from the top. The result is saved before it is mapped.
     */
    override fun loadFirstCommentsUp(playType: PlayType) =
        commentApiHandler.getComments(playType, 0L, Direction.UP.code)
            .doOnSuccess(PageCallbacks(3, this, playType)).map(ResultSelectors(16))

    /**
     * Replies are edited through the comment endpoint. Only the local update differs, because it
     * goes through ReplyEditedAction.
     */
    override fun editReply(
        commentId: Long,
        content: String,
        playType: PlayType
    ): Single<Long> = commentApiHandler.editComment(playType, commentId, EditCommentRequestBody(content))
        .doOnComplete(ReplyEditedAction(this, commentId, playType, content))
        .andThen(Single.just(commentId))

    /**
     * Direction.INVALID here asks for the page around the id rather than a page in one direction.
     */
    override fun loadCommentsAround(playType: PlayType, id: Long): Completable =
        commentApiHandler.getComments(
                playType,
                id,
                Direction.INVALID.code
            ).doOnSuccess(RefreshCallbacks(2, this, playType))
            .ignoreElement()

    override fun loadFirstCommentsDown(playType: PlayType) =
        commentApiHandler.getComments(playType, 0L, Direction.DOWN.code)
            .doOnSuccess(LoadCallbacks(5, this, playType))
            .map(PageResults(16))

    /**
     * This uses the same list id derivation as observeComments, so the info stays in step with the
     * entries.
     */
    override fun observeCommentListInfo(playType: PlayType) {
        val id = entryListIdGenerator.generate(playType)
        return commentListInfoDao.observeInfo(id).map(InfoSelectors(19))
    }

    override fun createReply(
        parentId: Long,
        content: String,
        playType: PlayType
    ) = commentApiHandler
        .createReply(playType, parentId, CreateReplyRequestBody(content))
        .doOnSuccess(ReplyCallbacks(4, this, playType)).map(ReplyMappers(18))

    override fun reportComment(
        playType: PlayType,
        id: Long,
        reportType: ReportType,
        reason: String?
    ): Completable = commentApiHandler.reportComment(playType, id, reportType, reason)

    override fun deleteComment(
        playType: PlayType,
        id: Long
    ): Completable = commentApiHandler.deleteComment(playType, id)
        .doOnComplete(CommentDeletedAction(id, this, playType))

    /**
     * Replies are deleted through the comment endpoint. The cleanup afterwards is reply-specific.
     */
    override fun deleteReply(playType: PlayType, id: Long): Completable = commentApiHandler
        .deleteComment(playType, id).doOnComplete(ReplyDeletedAction(id, this, playType))

    override fun loadPreviousComments(playType: PlayType, id: Long): Completable =
        commentApiHandler.getComments(
                playType,
                id,
                Direction.UP.code
            )
            .doOnSuccess(PreviousPageSaver(id, this, playType))
            .ignoreElement()

    /**
     * All writes run in a single transaction, so observers never see a half-saved page.
     */
    fun saveCommentList(
        type: PlayType,
        data: CommentListResponse,
        noMore: Boolean
    ) {
        transactionRunner.execute(CommentListSaveTask(this, type, noMore, data))
    }

    /**
     * Unchecked casts: t1 must be the mapped entry list and t2 a BidirectionalListEntity, or apply
     * throws ClassCastException.
     */
    class CommentListCombiner<T1, T2, R> : BiFunction<T1, T2, R> {
        override fun apply(t1: T1, t2: T2): R {
            val entity = t2 as BidirectionalListEntity
            return BidirectionalList(entity.entryListId, entity.minCursor, entity.maxCursor, t1 as List<*>) as R
        }
    }
}
