/*
 * Stores a comment reply's content, timestamps, moderation flags and author as a local record tied
 * to an entryId, and turns it into the CommentReplyData model through toData.
 */
package co.dalleno.story.data.source.local.database.model.comment

import androidx.annotation.Keep
import app.comment.model.CommentReplyData

@Keep
data class CommentReplyEntity(
    val entryId: Long,

    val commentSeq: Long = 0L,

    val content: String? = null,

    val createdAt: Long = 0L,

    val modifiedAt: Long = 0L,

    val isDeleted: Boolean = false,

    val isPunished: Boolean = false,

    val isBlocked: Boolean = false,

    val replyUser: CommentUserAttribute = CommentUserAttribute()
) {
    /**
     * Arguments are passed by position, so they must follow CommentReplyData's constructor order;
     * entryId is not passed on.
     */
    fun toData(): CommentReplyData = with (this) {
        CommentReplyData(
            commentSeq,
            content,
            createdAt,
            modifiedAt,
            isDeleted,
            isPunished,
            isBlocked,
            replyUser.toData()
        )
    }

    companion object
}
