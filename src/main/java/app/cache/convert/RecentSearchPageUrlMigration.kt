/*
 * Room migration that adds a nullable pageUrl text column to the recent search table, and existing
 * rows get null there.
 */
package app.cache.convert

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** pageUrl 컬럼 추가. */
class RecentSearchPageUrlMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE RecentSearchQueryEntity ADD COLUMN pageUrl TEXT")
    }
}
