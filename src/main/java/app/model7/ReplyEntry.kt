/*
 * Models a reply under a parent comment as a comment item whose type is REPLY.
 */
package app.model7

import show.grip.domain.model.CommentItemType
import show.grip.domain.model.CommentKey
import show.grip.domain.model.UserEntry

data class ReplyEntry(
    val parentCommentSeq: Long,
    override val commentSeq: Long,
    val content: String?,
    val createdAt: Long,
    val modifiedAt: Long,
    val user: UserEntry,
    val deleted: Boolean,
    val punished: Boolean
) : CommentItem {
    override val commentItemType: CommentItemType = CommentItemType.REPLY
    /**
     * A getter, so it runs TimeTagInfo.of on content at every read instead of storing a result;
     * content may be null.
     */
    val timeTagInfo: TimeTagInfo? get() = TimeTagInfo.of(content)
    /**
     * Built once at construction from both sequence numbers and REPLY; copy builds a new one from
     * the new values.
     */
    val commentKey: CommentKey = CommentKey(parentCommentSeq, commentSeq, commentItemType)
}
