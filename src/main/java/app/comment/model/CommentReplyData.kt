package app.comment.model

/**
 * A reply with the same fields as CommentData, but no nested replies, and its author is in
 * replyUser.
 */
data class CommentReplyData(
    val commentSeq: Long,
    val content: String?,
    val createdAt: Long,
    val modifiedAt: Long,
    val isDeleted: Boolean,
    val isPunished: Boolean,
    val isBlocked: Boolean,
    val replyUser: CommentUserData
)
