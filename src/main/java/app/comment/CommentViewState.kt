/*
 * Models the states the comment screen can be in as a sealed hierarchy: loading, edit and reply
 * modes carrying click data, reset and dismiss signals, and the loaded comment list.
 */
package app.comment

import app.analytics4.CommentClickedDataParam
import co.dalleno.story.domain.model.comment.BaseComment

sealed class CommentViewState {
    data object Loading : CommentViewState() {
        val enabled: Boolean = true
    }

    data class ReplyEditText(val replyEditData: CommentClickedDataParam) : CommentViewState()

    data class CommentEditText(val commentEditData: CommentClickedDataParam) : CommentViewState()

    data class CreateReplyText(val writingReplyData: CommentClickedDataParam) : CommentViewState()

    data object ResetComment : CommentViewState()

    data object DismissDialog : CommentViewState()

    data class CommentItems(
        val commentCount: Long,
        val items: List<BaseComment>,
        val scrollPosition: Int?,
        val ownerId: String,
        val myUserId: String,
        val focusedComment: Long
    ) : CommentViewState() {
        /**
         * Computed once at construction from items, so an empty list gives false.
         */
        val hasItems: Boolean = items.isNotEmpty()
    }
}
