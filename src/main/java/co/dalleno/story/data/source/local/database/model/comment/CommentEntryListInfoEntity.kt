/*
 * Room table with one row per entryListId, its primary key, storing only that list's comment
 * count.
 */
package co.dalleno.story.data.source.local.database.model.comment

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(
        tableName = "comment_entry_list_info",
        primaryKeys = ["entryListId"],
)
data class CommentEntryListInfoEntity(
        val entryListId : Long,
        val commentCount : Long
)
