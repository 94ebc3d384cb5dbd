package app.data.dao

import androidx.room.k_2
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.RankingEntryEntity
import sqlite.SqliteStatement

class RankingEntryInsertAdapter(
    val converters: RankingEntryDaoImpl,
    database: InMemoryDatabase,
) : k_2<RankingEntryEntity>(database, 1) {
    override fun b(): String =
        "INSERT OR REPLACE INTO `RankingEntryEntity` (`rankingEntryEntryId`,`more`,`contentType`) VALUES (?,?,?)"
    
    override fun d(statement: SqliteStatement, value: RankingEntryEntity) {
        statement.bindLong(1, value.entryId)
        // SQLite has no boolean column type, so more is stored as 1 for true and 0 for false.
        statement.bindLong(2, if (value.more) 1L else 0L)
        // The enum's numeric code is stored rather than its name, so existing codes must keep
        // their values or saved rows will read back as a different type.
        statement.bindLong(3, value.contentType.code.toLong())
    }
}
