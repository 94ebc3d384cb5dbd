/*
 * Writes one comment list response for a story into local storage. It can first clear the stored
 * comments, then records the comment count and sequence bounds, and then saves each comment with
 * its replies.
 */
package app.story.repository

import co.dalleno.story.data.source.local.database.model.comment.BidirectionalListEntity
import co.dalleno.story.data.source.local.database.model.comment.CommentEntryListInfoEntity
import co.dalleno.story.data.source.remote.api.model.StoryCommentListResponse

class SaveCommentListLambda(
    private val forceSync: Boolean,
    private val repository: StoryRepositoryImpl,
    private val storyId: String,
    private val response: StoryCommentListResponse
) {
    suspend operator fun invoke() {
        // With forceSync the clear runs before anything is written, so the new rows are not
        // removed by it.
        if (forceSync) {
            repository.commentDao.deleteAllComments()
        }
        // This one id keys the info row, the bidirectional bounds and every comment saved below.
        val entryListId = repository.entryListIdContainer.getEntryListId(storyId)
        repository.commentListInfoDao.updateCommentListInfo(
            CommentEntryListInfoEntity(
                entryListId,
                response.commentCount
            )
        )
        repository.bidirectionalListDao.updateBidirectionalList(
            BidirectionalListEntity(
                entryListId,
                response.minCommentSeq,
                response.maxCommentSeq,
                response.commentCount
            )
        )
        response.commentList.forEach { commentResponse ->
            repository.saveCommentWithReplies(entryListId, commentResponse)
        }
    }
}
