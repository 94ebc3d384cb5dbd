/*
 * A top-level comment that implements BaseComment and nests its replies; nothing here ties
 * replyCount to the size of replyList.
 */
package comment.model

import co.dalleno.story.domain.model.comment.BaseComment
import co.dalleno.story.domain.model.comment.CommentItemType

data class CommentDomain(
    override val parentCommentSeq: Long,
    override val commentSeq: Long,
    override val content: String?,
    override val createdAt: Long,
    override val modifiedAt: Long,
    override val isDeleted: Boolean,
    override val isPunished: Boolean,
    override val isBlocked: Boolean,
    override val user: CommentUserDomain,
    val replyCount: Int,
    val replyList: List<CommentReplyDomain>,
) : BaseComment {
    /**
     * This is a body property, so it is fixed for every instance and left out of the data class's
     * equals, hashCode and copy.
     */
    override val commentItemType = CommentItemType.COMMENT
}
