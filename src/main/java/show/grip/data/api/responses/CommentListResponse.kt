/*
 * Wraps a page of comments with the total count and the highest and lowest comment sequence
 * numbers in it.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class CommentListResponse(
	val commentCount: Long,
	val commentList: List<CommentEntryResponse>,
	val maxCommentSeq: Long,
	val minCommentSeq: Long
) {

	@Suppress("Unused")
	constructor(): this(0, listOf(), 0, 0)
}
