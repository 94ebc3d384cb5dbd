/*
 * Room migration that adds a table of banner ids keyed by bannerId; IF NOT EXISTS makes a repeated
 * run harmless.
 */
package app.cache.convert

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ExcludedBottomBannerMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS ExcludedBottomBannerEntity(
bannerId TEXT NOT NULL, PRIMARY KEY(bannerId)
) """,
        )
    }
}
