/*
 * Submits typed text as a story comment. The view model's current UI state decides whether it
 * patches an existing comment or reply, creates a reply under its parent, or creates a top-level
 * comment, all through storyComment. Only the two create paths store the returned value in
 * selectedCommentSeq.
 */
package storycomment2

import co.dalleno.story.ui.comment.viewmodel.StoryCommentViewModel

import comment.model.StoryContent
import app.comment.CommentViewState

suspend fun StoryCommentViewModel.createOrEditStoryComment(content: String) {
    val viewState = uiState.value
    val tagUnit = storyComment
    // Any state other than the three edit or reply states falls through to creating a new
    // top-level comment, which also sends lastLoadedSeq and lastCommentSeq.
    when (viewState) {
        is CommentViewState.CommentEditText -> {
            val commentSeq = viewState.commentEditData.commentSeq
            tagUnit.patchStoryComment(
                storyId,
                content,
                commentSeq
            )
        }
        is CommentViewState.ReplyEditText -> {
            val commentSeq = viewState.replyEditData.commentSeq
            tagUnit.patchStoryReply(
                storyId,
                content,
                commentSeq
            )
        }
        is CommentViewState.CreateReplyText -> {
            val parentCommentSeq = viewState.writingReplyData.parentCommentSeq
            selectedCommentSeq = tagUnit.createStoryReply(
                storyId,
                content,
                parentCommentSeq
            )
        }
        else -> {
            selectedCommentSeq = tagUnit.createStoryComment(
                StoryContent(
                    lastLoadedSeq,
                    lastCommentSeq,
                    storyId,
                    content
                )
            )
        }
    }
}
