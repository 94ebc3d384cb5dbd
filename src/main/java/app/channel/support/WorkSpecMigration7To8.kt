/*
 * A Room migration from 7 to 8 indexes workspec.period_start_time, and IF NOT EXISTS avoids
 * failing if the index already exists.
 */
package app.channel.support

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object WorkSpecMigration7To8 : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)
    """,
        )
    }
}
