/*
 * Query result that maps each row's columns into two embedded objects, an EntryEntity and a
 * CommentEntity.
 */
package co.dalleno.story.data.source.local.database.model.comment

import androidx.annotation.Keep
import androidx.room.Embedded

import co.dalleno.story.data.source.local.database.model.EntryEntity

@Keep
data class CommentEntityView(
        @Embedded
        val entryEntity: EntryEntity,
        @Embedded
        val commentEntity: CommentEntity
)
