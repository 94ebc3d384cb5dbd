/*
 * Room migration that creates the displayed-feed table, keyed by id and with a required feed type;
 * IF NOT EXISTS makes a repeated run harmless.
 */
package app.cache.convert

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** 노출된 피드 정보를 보관하는 테이블 추가. */
class DisplayedFeedMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS DisplayedFeedEntity(
    id TEXT NOT NULL,
    feedType TEXT NOT NULL,
    
    PRIMARY KEY(id)
) """,
        )
    }
}
