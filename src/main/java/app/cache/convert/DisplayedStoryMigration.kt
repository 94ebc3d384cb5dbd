/*
 * Room migration that adds a table of story ids, one row per id as primary key, and skips creation
 * if the table exists.
 */
package app.cache.convert

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DisplayedStoryMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS DisplayedStoryEntity(
storyId TEXT NOT NULL, PRIMARY KEY(storyId)
) """,
        )
    }
}
