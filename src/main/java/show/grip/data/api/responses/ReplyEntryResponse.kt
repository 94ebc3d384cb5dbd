/*
 * Carries one reply from the API with its author and moderation flags.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * A missing user becomes UserEntryResponse.INVALID, not null.
 */
@Keep
data class ReplyEntryResponse (
        val commentSeq: Long = 0,
        val content: String? = null,
        val createdAt: Long = 0,
        val modifiedAt: Long = 0,
        val user: UserEntryResponse = UserEntryResponse.INVALID,
        val deleted: Boolean = false,
        val punished: Boolean = false
)
