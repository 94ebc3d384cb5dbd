/*
 * Holds one reply entry; content may be null, and deleted and punished flags sit beside both
 * timestamps.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import app.model7.CommentType

@Keep
data class ReplyEntryEntity(
    val entryId: Long,
    val commentSeq: Long,
    val commentType: CommentType,
    val content: String?,
    val createdAt: Long,
    val modifiedAt: Long,
    val deleted: Boolean,
    val punished: Boolean,
)
