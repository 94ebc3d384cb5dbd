/*
 * Room table with one row per entryListId, its primary key, holding a minimum cursor, a maximum
 * cursor and a comment count.
 */
package co.dalleno.story.data.source.local.database.model.comment

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(
        tableName = "bidirectional_list",
        primaryKeys = ["entryListId"],
)
data class BidirectionalListEntity(
        val entryListId:Long,
        val minCursor:Long,
        val maxCursor:Long,
        val commentCount:Long
)
