/*
 * Builds and binds an UPDATE for one MyShortsEntity that rewrites all fifteen columns of the row
 * whose shortsId and stackId equal the entity's own. b() supplies the SQL text and d() fills its
 * seventeen placeholders in the same order. Nullable strings bind as NULL, booleans as 1 or 0, and
 * resourceState passes through the converter reached via __converters.
 */
package app.shorts.db

import androidx.room.EntityDeletionOrUpdateAdapter
import co.dalleno.shorts.data.model.ShortsResourceStateData
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import co.dalleno.shorts.data.source.local.model.MyShortsEntity
import sqlite.SqliteStatement

class ShortsUpdateAdapter(
    val __converters: MyShortsDao,
    database: ShortsDatabase,
) : k_2(database, 0) {
    /**
     * Placeholders 1 to 15 follow the SET list and 16 and 17 are the WHERE keys, so any column
     * added or moved here needs the same change in the binding order of d().
     */
    override fun b(): String =
        "UPDATE `MyShortsEntity` SET `shortsId` = ?,`cursor` = ?,`userId` = ?,`userName` = ?,`profileUrl` = ?,`title` = ?,`coverUrl` = ?,`playbackUrl` = ?,`viewCount` = ?,`createdAt` = ?,`published` = ?,`punished` = ?,`resourceState` = ?,`pinned` = ?,`stackId` = ? WHERE `shortsId` = ? AND `stackId` = ?"

    /**
     * The cast throws ClassCastException for anything other than a MyShortsEntity.
     */
    override fun d(statement: SqliteStatement, item: Any) {
        val entity = item as MyShortsEntity
        if (entity.shortsId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.shortsId)
        }
        statement.bindLong(2, entity.cursor)
        if (entity.userId == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.userId)
        }
        if (entity.userName == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.userName)
        }
        if (entity.profileUrl == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.profileUrl)
        }
        if (entity.title == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.title)
        }
        if (entity.coverUrl == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.coverUrl)
        }
        if (entity.playbackUrl == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entity.playbackUrl)
        }
        statement.bindLong(9, entity.viewCount)
        statement.bindLong(10, entity.createdAt)
        val tmp = entity.published
        statement.bindLong(11, if (tmp) 1L else 0L)
        val tmp_1 = entity.punished
        statement.bindLong(12, if (tmp_1) 1L else 0L)
        val resourceState: ShortsResourceStateData = entity.resourceState
        // fromResourceState yields the Long written to the resourceState column.
        val tmp_2 = __converters.resourceStateConverter.fromResourceState(resourceState)
        statement.bindLong(13, tmp_2)
        val tmp_3 = entity.pinned
        statement.bindLong(14, if (tmp_3) 1L else 0L)
        statement.bindLong(15, entity.stackId)
        // The WHERE keys are bound from the same fields as columns 1 and 15, so the key columns
        // are rewritten to the values they already hold.
        if (entity.shortsId == null) {
            statement.bindNull(16)
        } else {
            statement.bindString(16, entity.shortsId)
        }
        statement.bindLong(17, entity.stackId)
    }
}
