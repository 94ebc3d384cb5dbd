/*
 * Room row for one comment, keyed by entryId, with a second index on commentSeq. Every column
 * except entryId has a default, so a row can be built from the key alone. The user fields are
 * stored as embedded columns of this same table.
 */
package co.dalleno.story.data.source.local.database.model.comment

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * [CommentEntity]의 index 번호는 commentSeq 를 참조한다.
 * */
@Entity(
        tableName = "comment",
        indices = [
            Index("commentSeq"), // Remote Index
        ],
)
@Keep
data class CommentEntity(
        @PrimaryKey
        val entryId : Long,
        val commentSeq : Long = 0L,
        val content : String? = null,
        val createdAt: Long = 0L,
        val modifiedAt: Long = 0L,
        val replyCount: Int = 0,
        val isDeleted : Boolean = false,
        val isPunished : Boolean = false,
        val isBlocked : Boolean = false,
        @Embedded
        val commentUserAttribute: CommentUserAttribute = CommentUserAttribute()
) {
    /**
     * Left empty; it gives a receiver for extension functions declared on CommentEntity.Companion.
     */
    companion object
}
