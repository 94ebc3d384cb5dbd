/*
 * Writes RankingEntryEntity rows for Room: the insert SQL lists three columns, and bind fills them
 * in order from an entity's entry id, more flag and content-type code.
 */
package app.data.dao

import androidx.room.EntityInsertionAdapter
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.RankingEntryEntity
import androidx.sqlite.db.SupportSQLiteStatement

class RankingEntryInsertAdapter(
    val converters: RankingEntryDaoImpl,
    database: InMemoryDatabase,
) : EntityInsertionAdapter<RankingEntryEntity>(database) {
    /**
     * OR REPLACE makes a second insert with the same key replace the stored row instead of
     * failing.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `RankingEntryEntity` (`rankingEntryEntryId`,`more`,`contentType`) VALUES (?,?,?)"
    
    override fun bind(statement: SupportSQLiteStatement, value: RankingEntryEntity) {
        statement.bindLong(1, value.entryId)
        // SQLite has no boolean type, so more is stored as 1 for true and 0 for false.
        statement.bindLong(2, if (value.more) 1L else 0L)
        // The content type is stored through its numeric code.
        statement.bindLong(3, value.contentType.code.toLong())
    }
}
