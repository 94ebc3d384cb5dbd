/*
 * Forwards the comment dialog's calls to StoryRepository. The load and paging calls return nothing
 * except loadFinalStoryComment, and the list itself is read separately as a flow from
 * getStoryComment. Paging sends Direction.DOWN's code for the next page and Direction.UP's code
 * for the previous one. A top-level comment is created through CreateStoryComment, while replies,
 * edits and deletes call the repository directly.
 */
package app.story

import app.story.repository.StoryRepository
import app.usecase.comment.CreateStoryComment
import app.usecase.comment.GetStoryComment
import comment.model.BidirectionalListDomain
import comment.model.CommentDomain
import comment.model.StoryContent
import kotlinx.coroutines.flow.Flow
import show.grip.domain.model.Direction

/**
 * The story comment dialog's comment calls: one story's comment list (loaded from the first page,
 * then paged down/up from a comment seq, or from the newest page) and its comment and reply edits.
 */
class StoryCommentUseCase(
    private val repository: StoryRepository,
) {
    /**
     * Both helpers are built once, around the same repository this class calls directly.
     */
    private val getStoryComment = GetStoryComment(repository)
    private val createComment = CreateStoryComment(repository)

    suspend fun loadStoryCommentUseCase(storyId: String) {
        repository.fetchStoryComments(storyId)
    }

    /**
     * GetStoryComment returns the flow; collecting it yields the bidirectional comment list.
     */
    suspend fun getStoryComment(storyId: String): Flow<BidirectionalListDomain<CommentDomain>> = getStoryComment.invoke(storyId)

    /**
     * This passes commentSeq as the paging anchor, as does loadPrevStoryComment, which differs
     * only in sending Direction.UP's code.
     */
    suspend fun loadNextStoryComment(storyId: String, commentSeq: Long) {
        repository.loadStoryComments(storyId, commentSeq, Direction.DOWN.code)
    }

    suspend fun loadPrevStoryComment(storyId: String, commentSeq: Long) {
        repository.loadStoryComments(storyId, commentSeq, Direction.UP.code)
    }

    /** Loads the newest page and returns its last comment seq. */
    suspend fun loadFinalStoryComment(storyId: String): Long = repository.loadStoryComments(storyId, 0L, Direction.UP.code)

    suspend fun deleteStoryComment(storyId: String, commentSeq: Long) {
        repository.deleteStoryComment(storyId, commentSeq)
    }

    suspend fun deleteStoryReply(storyId: String, commentSeq: Long) {
        repository.deleteStoryReply(storyId, commentSeq)
    }

    /**
     * This is the only call here that does not suspend; it goes straight to
     * removeCommentsByUserId.
     */
    fun blockCommentByUserId(userId: String) {
        repository.removeCommentsByUserId(userId)
    }

    /**
     * This takes the whole StoryContent and returns the Long that CreateStoryComment gives.
     */
    suspend fun createStoryComment(content: StoryContent): Long = createComment(content)

    suspend fun patchStoryComment(storyId: String, content: String, commentSeq: Long) {
        repository.patchStoryComment(storyId, content, commentSeq)
    }

    suspend fun patchStoryReply(storyId: String, content: String, commentSeq: Long) {
        repository.patchStoryReply(storyId, content, commentSeq)
    }

    /**
     * The repository's result is cast to Long, and this throws if it is not one.
     */
    suspend fun createStoryReply(storyId: String, content: String, parentCommentSeq: Long): Long =
        repository.createStoryReply(storyId, content, parentCommentSeq) as Long
}
