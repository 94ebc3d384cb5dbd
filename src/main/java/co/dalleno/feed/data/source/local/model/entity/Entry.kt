package co.dalleno.feed.data.source.local.model.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Keep
@Entity(indices = [Index(value = ["entryListId"])])
/**
 * entryId lives outside the constructor, so two entries with the same entryListId and feedId are
 * equal even after Room assigns different ids. The table and its columns are the `Entry` table of
 * FeedDatabase_Impl's schema.
 */
data class Entry(
    @ColumnInfo(name = "entryListId") val entryListId: Long,
    @ColumnInfo(name = "entryFeedId") val feedId: String = "",
) {
    // Not part of equals/hashCode/toString; assigned after construction
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "entryId")
    var entryId: Long = 0
}
