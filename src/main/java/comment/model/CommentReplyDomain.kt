/*
 * A reply to a comment, with the same BaseComment fields as CommentDomain but no reply count or
 * nested replies.
 */
package comment.model

import co.dalleno.story.domain.model.comment.BaseComment
import co.dalleno.story.domain.model.comment.CommentItemType

data class CommentReplyDomain(
    override val parentCommentSeq: Long,
    override val commentSeq: Long,
    override val content: String?,
    override val createdAt: Long,
    override val modifiedAt: Long,
    override val isDeleted: Boolean,
    override val isPunished: Boolean,
    override val isBlocked: Boolean,
    override val user: CommentUserDomain,
) : BaseComment {
    /**
     * Declared in the body, so it stays out of equals, hashCode and copy and is always REPLY.
     */
    override val commentItemType = CommentItemType.REPLY
}
