/*
 * Creates a comment on a story through StoryRepository and returns the new comment's seq as a
 * Long, choosing the seq to pass before the create call.
 */
package app.usecase.comment

import app.story.repository.StoryRepository
import comment.model.StoryContent

class CreateStoryComment(
    private val repository: StoryRepository,
) {
    suspend operator fun invoke(
        storyComment: StoryContent,
    ):Long {
        // If seq equals timestamp (both 42, say), 42 is passed; if seq is 3 and timestamp 42, the
        // story's total comment count is fetched and passed.
        val commentSeq = if (storyComment.seq == storyComment.timestamp)
            storyComment.seq
        else
            repository.getTotalCommentCount(storyComment.storyId)

        // StoryRepository declares this result untyped; it is the created comment's seq.
        return repository.createStoryComment(storyComment.storyId, storyComment.content, commentSeq) as Long
    }
}
