/*
 * Writes RecommendUserEntryEntity rows for Room. The SQL names seven columns, and bind fills them
 * by 1-based position from one entity. Every nullable string field is bound either as NULL or as
 * its text, while the entry id and display type are always bound as integers.
 */
package app.data.dao

import androidx.room.EntityInsertionAdapter
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.RecommendUserEntryEntity
import androidx.sqlite.db.SupportSQLiteStatement

class RecommendUserInsertAdapter(
    val converters: RecommendUserDaoImpl,
    database: InMemoryDatabase,
) : EntityInsertionAdapter<RecommendUserEntryEntity>(database) {
    /**
     * OR REPLACE overwrites a stored row that has the same key rather than failing on the
     * conflict.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `RecommendUserEntryEntity` (`recommendUserEntryEntryId`,`recommendUserEntryUserId`,`recommendUserEntryTag`,`userName`,`profileUrl`,`displayType`,`scheme`) VALUES (?,?,?,?,?,?,?)"
    
    /**
     * Placeholder indices must follow the column order in createQuery, so a new column needs both
     * its name and a matching bind call at the same position.
     */
    override fun bind(statement: SupportSQLiteStatement, value: RecommendUserEntryEntity) {
        statement.bindLong(1, value.entryId)
        // Each nullable field gets an explicit bindNull, because bindString takes only a non-null
        // value.
        if (value.userId == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, value.userId)
        }
        if (value.userTag == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, value.userTag)
        }
        if (value.userName == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, value.userName)
        }
        if (value.profileUrl == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, value.profileUrl)
        }
        // displayType is stored as its numeric code.
        statement.bindLong(6, value.displayType.code.toLong())
        if (value.scheme == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, value.scheme)
        }
    }
}
