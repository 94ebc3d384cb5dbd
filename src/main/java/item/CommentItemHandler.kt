package item

import app.analytics4.CommentClickedDataParam
import app.analytics4.StoryCommentItem
import co.dalleno.story.ui.comment.viewmodel.StoryCommentViewModel

/**
 * Passes a comment row's clicks to the view model with the row's click data: more opens the row's
 * menu, reply starts a reply to the row's comment.
 */
class CommentItemHandler(
    val viewModel: StoryCommentViewModel,
) {
    fun onMoreClicked(item: StoryCommentItem) {
        viewModel.onViewClicked(item.toClickedData())
    }

    fun onReplyClicked(item: StoryCommentItem) {
        viewModel.onWritingReplyData(item.toClickedData())
    }

    private fun StoryCommentItem.toClickedData() = CommentClickedDataParam(
        parentCommentSeq = comment.parentCommentSeq,
        commentSeq = comment.commentSeq,
        commentItemType = comment.commentItemType,
        content = comment.content.orEmpty(),
        userId = comment.user.userId,
        userName = comment.user.userName,
    )
}
