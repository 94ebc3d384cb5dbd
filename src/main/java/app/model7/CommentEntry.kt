/*
 * Represents a comment and its replies as a CommentItem, and derives its item type, time-tag view
 * and key.
 */
package app.model7

import show.grip.domain.model.CommentItemType
import show.grip.domain.model.CommentKey
import show.grip.domain.model.UserEntry

data class CommentEntry(
    override val commentSeq: Long,
    val content: String?,
    val createdAt: Long,
    val modifiedAt: Long,
    val user: UserEntry,
    val deleted: Boolean,
    val punished: Boolean,
    val replyList: List<ReplyEntry>,
    val replyCount: Long,
) : CommentItem {
    override val commentItemType: CommentItemType = CommentItemType.COMMENT
    /**
     * This is a getter, so content is parsed again on each read.
     */
    val timeTagInfo: TimeTagInfo? get() = TimeTagInfo.of(content)
    /**
     * Set once at construction. Like the other body properties, it is left out of equals and
     * hashCode.
     */
    val commentKey: CommentKey = CommentKey(
        0L,
        commentSeq,
        commentItemType,
    )
}
