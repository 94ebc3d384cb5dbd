package co.dalleno.feed.data.source.local.model.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "entries",
    foreignKeys = [ForeignKey(
        entity = Feed::class,
        parentColumns = ["feed_id"],
        childColumns = ["feed_id"],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["entry_list_id"])]
)
/**
 * entryId lives outside the constructor, so two entries with the same entryListId and feedId are
 * equal even after Room assigns different ids. Deleting or renaming a feed deletes or updates its
 * entries by cascade.
 */
data class Entry(
    @ColumnInfo(name = "entry_list_id") val entryListId: Long,
    @ColumnInfo(name = "feed_id") val feedId: String = "",
) {
    // Not part of equals/hashCode/toString; assigned after construction
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "entry_id")
    var entryId: Long = 0
}
