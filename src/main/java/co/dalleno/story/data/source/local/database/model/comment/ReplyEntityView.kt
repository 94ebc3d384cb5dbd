/*
 * Pairs an EntryEntity with a CommentReplyEntity, both embedded by Room, so their columns are read
 * flat from one query row.
 */
package co.dalleno.story.data.source.local.database.model.comment

import androidx.annotation.Keep
import androidx.room.Embedded
import co.dalleno.story.data.source.local.database.model.EntryEntity

@Keep
data class ReplyEntityView(
    @Embedded
    val entryEntity: EntryEntity,

    @Embedded
    val commentReplyEntity: CommentReplyEntity
) {

}
