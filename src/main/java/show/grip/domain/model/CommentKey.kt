/*
 * Identifies a comment or reply by parent sequence, own sequence and item type.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class CommentKey(
	val parentCommentSeq: Long,
	val commentSeq: Long,
	val commentItemType: CommentItemType,
)
