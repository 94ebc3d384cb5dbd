/*
 * Room migration that creates the recent search table with the query text as primary key and a
 * required lastUpdated integer, so each query has one row.
 */
package app.cache.convert

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** 최근 검색어를 보관하는 RecentSearchQueryEntity 테이블 추가. */
class RecentSearchQueryEntityMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS RecentSearchQueryEntity(
query TEXT NOT NULL, lastUpdated INTEGER NOT NULL, PRIMARY KEY(query)
) """,
        )
    }
}
