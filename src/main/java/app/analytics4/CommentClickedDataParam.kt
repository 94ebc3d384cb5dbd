/*
 * Carries a clicked comment's parent and own sequence numbers, item type, text and author, with
 * zero or empty defaults for each field.
 */
package app.analytics4

import co.dalleno.story.domain.model.comment.CommentItemType

data class CommentClickedDataParam(
    val parentCommentSeq: Long = 0L,
    val commentSeq: Long = 0L,
    val commentItemType: CommentItemType = CommentItemType.COMMENT,
    val content: String = "",
    val userId: String = "",
    val userName: String = ""
)
