package app.story.repository

import app.story.model.StoryData
import co.dalleno.story.data.source.local.database.model.MoreListEntity
import co.dalleno.story.data.source.local.database.model.StoryEntity
import co.dalleno.story.data.source.local.database.model.like.StoryLikeAttribute
import co.dalleno.story.data.source.local.database.model.like.StoryLikeListEntity
import co.dalleno.story.data.source.remote.api.model.StoryCommentResponse
import co.dalleno.story.data.source.remote.api.model.StoryListResponse
import co.dalleno.story.data.source.remote.api.model.like.StoryLikeListResponse
import comment.dao.BidirectionalListDao
import comment.dao.CommentDao
import app.story.dao.MoreListDao
import app.story.dao.StoryLikeListDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Serves stories, comment lists, like lists and comment counts from the local DAOs, mapping stored
 * rows to StoryData for observers.
 */
internal class StoryRepositoryImpl(
    private val entryListIdContainer: EntryListIdContainer,
    private val moreListDao: MoreListDao,
    private val likeListDao: StoryLikeListDao,
    private val bidirectionalListDao: BidirectionalListDao,
    private val commentDao: CommentDao,
) : StoryRepository, BidirectionalListRepository, StoryLikeRepository, CommentRepository {

    private suspend fun loadSuggestions(
        comments: List<StoryEntity>,
        page: Long,
        entryListId: Long,
        response: StoryListResponse,
    ) {
        // Only the first page (page 0) collapses the stored list, using the last comment of this
        // page as the boundary; later pages only add rows.
        val needCollapse = page == 0L
        saveComments(
            comments = comments,
            entryListId = entryListId,
            collapse = needCollapse,
        )
        // The cursor, total and more flag are written after the comments, so the paging state
        // follows the rows already saved.
        moreListDao.upsertMoreList(
            MoreListEntity(
                entryListId,
                response.cursor,
                response.total,
                response.more,
                response.title,
                response.userName,
                response.followed,
            )
        )
    }

    /**
     * Same steps as loadSuggestions: page 0 collapses, then the paging state is upserted.
     */
    private suspend fun saveInternal(
        comments: List<StoryEntity>,
        page: Long,
        entryListId: Long,
        response: StoryListResponse,
    ) {
        val needCollapse = page == 0L
        saveComments(
            comments = comments,
            entryListId = entryListId,
            collapse = needCollapse,
        )
        moreListDao.upsertMoreList(
            MoreListEntity(
                entryListId,
                response.cursor,
                response.total,
                response.more,
                response.title,
                response.userName,
                response.followed,
            )
        )
    }

    override fun getStories(entryListId: Long): Flow<List<StoryData>> =
        commentDao.observeStoryList(entryListId)
            .map { list -> list.map { it.toData() } }

    /**
     * Reads the same stored list as getStories for the given entryListId.
     */
    override fun getStorySuggestions(entryListId: Long): Flow<List<StoryData>> =
        commentDao.observeStoryList(entryListId)
            .map { list -> list.map { it.toData() } }

    override fun getHashtagStories(search: String): Flow<List<StoryData>> =
        commentDao.observeHashtagStoryList(search)
            .map { list -> list.map { it.toData() } }

    // 스토리를 데이터베이스에 저장
    private suspend fun saveComments(
        comments: List<StoryEntity>,
        entryListId: Long,
        collapse: Boolean,
    ) {
        // Each comment is upserted on its own, in list order.
        comments.forEach { comment ->
            commentDao.upsertComment(comment)
        }
        if (collapse) {
            // An empty page gives no boundary, so nothing is collapsed even on page 0.
            val lastComment = comments.lastOrNull()
            if (lastComment != null) commentDao.collapseComments(
                parentId = entryListId,
                lastId = lastComment.entryId
            )
        }
    }

    // 저장된 스토리의 count 를 1 줄임
    private suspend fun deleteStory(
        type: Int,
        storyId: String,
    ) {
        val entryListId = entryListIdContainer.getEntryListId(
            type = type,
            storyId = storyId,
        )
        // Only the first emitted total is read; when no total is stored, the method returns and
        // nothing is updated.
        val count = moreListDao.observeTotalCount(entryListId = entryListId).first() ?: return
        moreListDao.updateMoreList(
            count = count - 1,
            entryListId = entryListId,
        )
    }

    // 스토리 좋아요 리스트를 database 에 insert
    private suspend fun loadStoriesLikes(
        likeListId: Long,
        response: StoryLikeListResponse,
    ) {
        // Replaces the like list stored under likeListId with the response count and user names
        // and profile URLs, keeping response order.
        likeListDao.upsertLikeList(
            StoryLikeListEntity(
                likeListId,
                response.count,
                response.list.map {
                    StoryLikeAttribute(
                        it.userName,
                        it.profileUrl
                    )
                }
            )
        )
    }

    // 코멘트를 지우고 데이터베이스에 저장
    private suspend fun deleteAndSaveCommentToDb(
        moreListId: Long,
        response: StoryCommentResponse,
    ) {
        // The entry list is cleared before counts are updated and comments re-saved, so the
        // re-linking below starts from an empty list.
        bidirectionalListDao.deleteEntryList(entryListId = moreListId)
        // Only comments already stored under moreListId whose ids appear in the response get their
        // count updated.
        commentDao.getCommentViews(
            parentId = moreListId,
            ids = response.commentSeq,
        ).map { it.entryEntity.entryId }.forEach {
            commentDao.updateCommentCount(
                parentId = moreListId,
                commentId = it,
            )
        }
        saveCommentWithReplies(
            response = response,
            parentId = moreListId,
        )
    }

    // 댓글과 답글을 업데이트
    private suspend fun saveCommentWithReplies(
        response: StoryCommentResponse,
        parentId: Long,
    ) {
        // 1. 데이터 준비
        val allCommentsWithReplies = response.commentSeq.flatten()

        // 2. 모든 댓글 일괄 저장 (답글 포함)
        commentDao.upsertComment(
            allCommentsWithReplies.flatMap { comment ->
                comment.replies?.commentSeq ?: emptyList()
            }.plus(allCommentsWithReplies)
        )

        // 3. 연결 로직
        allCommentsWithReplies.forEach { comment ->
            comment.replies?.commentSeq?.let { replies ->
                // 답글 연결
                replies.forEach { reply ->
                    commentDao.updateCommentCount(
                        parentId = parentId,
                        commentId = reply.commentId
                    )
                }
                // 부모-자식 관계 설정
                commentDao.updateCommentCount(
                    parentId = comment.parentId,
                    commentId = comment.commentId
                )
            } ?: commentDao.updateCommentCount(
                parentId = parentId,
                commentId = comment.commentId
            )
        }
    }

    private suspend fun createStoryReply(
        storyId: String,
        response: StoryCommentResponse,
    ) = createStoryReplySuspend(
        moreListId = entryListIdContainer.getReplyListId(storyId),
        response = response,
    )

    // 답글 수 업데이트(요청/응답)
    private suspend fun createStoryReplySuspend(
        moreListId: Long,
        response: StoryCommentResponse,
    ) {
        // The parent id comes from the first comment of the first group, and the reply count is
        // updated under the reply list of that story.
        commentDao.updateReplyCount(
            parentId = moreListId,
            commentId = response.commentSeq.first().first().parentId,
        )
    }
}
