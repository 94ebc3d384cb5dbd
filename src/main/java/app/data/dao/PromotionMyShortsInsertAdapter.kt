/*
 * Binds either promotion entries or shorts rows for one Room insertion adapter. Kind 0 selects
 * PromotionEntryEntity in both createQuery and bind, and any other kind selects MyShortsEntity.
 * Promotion rows use INSERT OR REPLACE, so a repeated key overwrites the row. Shorts rows use a
 * plain INSERT with no conflict clause, so an existing key is not replaced. Nullable strings
 * become SQL NULL and booleans become 1 or 0.
 */
package app.data.dao

import androidx.room.EntityInsertionAdapter

import androidx.room.RoomDatabase
import app.json.GripGson
import co.dalleno.shorts.data.source.local.model.MyShortsEntity
import show.grip.data.database.entities.PromotionEntryEntity
import androidx.sqlite.db.SupportSQLiteStatement

class PromotionMyShortsInsertAdapter(
    private val owner: Any,
    database: RoomDatabase,
    private val kind: Int,
) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `PromotionEntryEntity` (`promotionEntryEntryId`,`bgColor`,`cursor`,`image`,`more`,`promotionComponentSeq`,`promotionType`,`scheme`,`title`) VALUES (?,?,?,?,?,?,?,?,?)"
        else -> "INSERT INTO `MyShortsEntity` (`shortsId`,`cursor`,`userId`,`userName`,`profileUrl`,`title`,`coverUrl`,`playbackUrl`,`viewCount`,`createdAt`,`published`,`punished`,`resourceState`,`pinned`,`stackId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (kind) {
            0 -> {
                val e = value as PromotionEntryEntity
                statement.bindLong(1, e.entryId)
                if (e.bgColor == null) statement.bindNull(2) else statement.bindString(2, e.bgColor)
                statement.bindLong(3, e.cursor)
                // image is serialized with Gson. A null image and a null toJson result both bind
                // NULL at 4.
                val imageJson = e.image?.let { GripGson.gson.toJson(it) }
                if (imageJson == null) statement.bindNull(4) else statement.bindString(4, imageJson)
                statement.bindLong(5, if (e.more) 1L else 0L)
                statement.bindLong(6, e.promotionComponentSeq)
                val promotionType = e.promotionType
                if (promotionType == null) {
                    statement.bindNull(7)
                } else {
                    // Stored as a fixed string per enum position
                    val typeName = when (promotionType.ordinal) {
                        // The stored name follows the enum ordinal, so reordering the enum's
                        // constants changes which string is written. Any ordinal above 2 throws
                        // IllegalArgumentException and aborts this row's insert.
                        0 -> "UNKNOWN"
                        1 -> "MEDIA_PROMOTION"
                        2 -> "PRODUCT_PROMOTION"
                        else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $promotionType")
                    }
                    statement.bindString(7, typeName)
                }
                if (e.scheme == null) statement.bindNull(8) else statement.bindString(8, e.scheme)
                if (e.title == null) statement.bindNull(9) else statement.bindString(9, e.title)
            }
            else -> {
                val e = value as MyShortsEntity
                if (e.shortsId == null) statement.bindNull(1) else statement.bindString(1, e.shortsId)
                // cursor widens to long, while viewCount, createdAt and stackId are bound as they
                // are.
                statement.bindLong(2, e.cursor.toLong())
                if (e.userId == null) statement.bindNull(3) else statement.bindString(3, e.userId)
                if (e.userName == null) statement.bindNull(4) else statement.bindString(4, e.userName)
                if (e.profileUrl == null) statement.bindNull(5) else statement.bindString(5, e.profileUrl)
                if (e.title == null) statement.bindNull(6) else statement.bindString(6, e.title)
                if (e.coverUrl == null) statement.bindNull(7) else statement.bindString(7, e.coverUrl)
                if (e.playbackUrl == null) statement.bindNull(8) else statement.bindString(8, e.playbackUrl)
                statement.bindLong(9, e.viewCount)
                statement.bindLong(10, e.createdAt)
                statement.bindLong(11, if (e.published) 1L else 0L)
                statement.bindLong(12, if (e.punished) 1L else 0L)
                // resourceState is stored by its code, and pinned as 1 or 0 next to it.
                statement.bindLong(13, e.resourceState.code.toLong())
                statement.bindLong(14, if (e.pinned) 1L else 0L)
                statement.bindLong(15, e.stackId)
            }
        }
    }
}
