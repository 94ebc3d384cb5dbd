/*
 * Binds store entries or story entries for one Room insertion adapter. Kind 0 selects
 * StoreEntryEntity with INSERT OR REPLACE. Any other kind selects StoryEntryEntity with a plain
 * INSERT that has no conflict clause. Story rows flatten an optional reservation into columns 13
 * through 19, and their list fields are serialized to text before binding.
 */
package app.data.dao

import androidx.room.EntityInsertionAdapter

import androidx.room.RoomDatabase
import co.dalleno.feed.data.source.local.model.entity.StoryEntryEntity
import app.cache.convert.AttributeConverters
import dbutil.StatementBinder
import show.grip.data.database.entities.StoreEntryEntity
import androidx.sqlite.db.SupportSQLiteStatement

class StoreEntryInsertAdapter(
    private val owner: Any,
    database: RoomDatabase,
    private val kind: Int,
) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        // Store rows bind six columns at 1 to 6, and story rows bind nineteen at 1 to 19, in the
        // order listed.
        0 -> "INSERT OR REPLACE INTO `StoreEntryEntity` (`storeEntryEntryId`,`viewId`,`viewType`,`storeTitle`,`scheme`,`standard`) VALUES (?,?,?,?,?,?)"
        else -> "INSERT INTO `StoryEntryEntity` (`storyEntryEntryId`,`storyId`,`images`,`productIdList`,`likeCount`,`commentCount`,`isLike`,`description`,`publishType`,`isAllowComment`,`createdAt`,`tags`,`reservationId`,`hasContent`,`contentId`,`contentType`,`scheduledAt`,`formattedScheduledTime`,`formattedScheduledDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (kind) {
            0 -> {
                val e = value as StoreEntryEntity
                statement.bindLong(1, e.entryId)
                if (e.viewId == null) statement.bindNull(2) else statement.bindString(2, e.viewId)
                // viewType is stored by code, and the entity's title fills the storeTitle column
                // at 4.
                statement.bindLong(3, e.viewType.code.toLong())
                if (e.title == null) statement.bindNull(4) else statement.bindString(4, e.title)
                if (e.scheme == null) statement.bindNull(5) else statement.bindString(5, e.scheme)
                if (e.standard == null) statement.bindNull(6) else statement.bindString(6, e.standard)
            }
            else -> {
                val e = value as StoryEntryEntity
                statement.bindLong(1, e.entryId)
                if (e.storyId == null) statement.bindNull(2) else statement.bindString(2, e.storyId)
                // images, productIdList and tags all pass through serializeList, and a null result
                // binds NULL.
                AttributeConverters.serializeList(e.images)?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
                AttributeConverters.serializeList(e.productIdList)?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
                statement.bindLong(5, e.likeCount.toLong())
                statement.bindLong(6, e.commentCount.toLong())
                statement.bindLong(7, if (e.isLike) 1L else 0L)
                if (e.description == null) statement.bindNull(8) else statement.bindString(8, e.description)
                if (e.publishType == null) statement.bindNull(9) else statement.bindString(9, e.publishType)
                statement.bindLong(10, if (e.isAllowComment) 1L else 0L)
                statement.bindLong(11, e.createdAt)
                AttributeConverters.serializeList(e.tags)?.let { statement.bindString(12, it) } ?: statement.bindNull(12)
                // When a reservation is present, its seven fields fill indexes 13 to 19.
                // hasContent becomes 1 or 0, and scheduledAt is bound as a long. The block ends
                // with a Unit-valued if, so the run fallback below runs only when the reservation
                // is null.
                e.reservation?.let { r ->
                    if (r.reservationId == null) statement.bindNull(13) else statement.bindString(13, r.reservationId)
                    statement.bindLong(14, if (r.hasContent) 1L else 0L)
                    if (r.contentId == null) statement.bindNull(15) else statement.bindString(15, r.contentId)
                    if (r.contentType == null) statement.bindNull(16) else statement.bindString(16, r.contentType)
                    statement.bindLong(17, r.scheduledAt)
                    if (r.formattedScheduledTime == null) statement.bindNull(18) else statement.bindString(18, r.formattedScheduledTime)
                    if (r.formattedScheduledDay == null) statement.bindNull(19) else statement.bindString(19, r.formattedScheduledDay)
                } ?: run {
                    // With no reservation, all seven reservation columns get NULL, even hasContent
                    // and scheduledAt, which always hold numbers when a reservation exists.
                    // Indexes 13 to 16 are passed to StatementBinder.bindNulls, and 17 to 19 get
                    // bindNull directly.
                    StatementBinder.bindNulls(statement, 13, 14, 15, 16)
                    statement.bindNull(17)
                    statement.bindNull(18)
                    statement.bindNull(19)
                }
            }
        }
    }
}
