/*
 * Describes the read-only data a comment or reply exposes: identity, parent link, author, text,
 * timestamps and moderation flags.
 */
package co.dalleno.story.domain.model.comment

import androidx.annotation.Keep
import comment.model.CommentUserDomain

@Keep
interface BaseComment {
    val commentItemType: CommentItemType
    val commentSeq: Long
    val parentCommentSeq: Long
    val user: CommentUserDomain
    /**
     * Nullable, so a comment may carry no text.
     */
    val content: String?
    val createdAt: Long
    val modifiedAt: Long
    val isBlocked: Boolean
    val isDeleted: Boolean
    val isPunished: Boolean
}
