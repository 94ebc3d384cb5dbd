/*
 * Holds one comment on an entry: its type, nullable content, creation and modification times,
 * reply count, and deleted and punished flags.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import app.model7.CommentType

@Keep
data class CommentEntryEntity(
    val entryId:Long,
    val commentSeq:Long,
    val commentType: CommentType,
    val content:String?,
    val createdAt:Long,
    val modifiedAt:Long,
    val replyCount:Long,
    val deleted:Boolean,
    val punished:Boolean
)
