/*
 * Holds one comment returned by the API: its text (possibly null), timestamps, author, reply count
 * and embedded replies, plus deleted and punished flags.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class CommentEntryResponse(
	val commentSeq: Long,
	val content: String?,
	val createdAt: Long,
	val modifiedAt: Long,
	val replyCount: Long,
	val user: UserEntryResponse,
	val replyList: List<ReplyEntryResponse>,
	val deleted: Boolean,
	val punished : Boolean
) {
	/**
	 * Fills every field with zero, null, empty or false, and uses UserEntryResponse.INVALID for
	 * the user, so reflection can build an instance without arguments.
	 */
	@Suppress("Unused")
	constructor(): this(0,  null, 0, 0, 0, UserEntryResponse.INVALID, listOf(), false, false)
}
