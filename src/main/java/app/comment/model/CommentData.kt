package app.comment.model

/**
 * A comment with moderation flags, author and loaded replies; nothing ties replyCount to
 * replyList's size.
 */
data class CommentData(
    val commentSeq: Long,
    val content: String?,
    val createdAt: Long,
    val modifiedAt: Long,
    val isDeleted: Boolean,
    val isPunished: Boolean,
    val isBlocked: Boolean,
    val replyCount: Int,
    val user: CommentUserData,
    val replyList: List<CommentReplyData>
)
