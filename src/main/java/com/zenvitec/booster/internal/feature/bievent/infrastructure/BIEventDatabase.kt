/*
 * Keeps one process-wide Room database for BI events, built lazily on first request under
 * double-checked locking, and upgrades version 1 files by adding the fetched_at column.
 */
package com.zenvitec.booster.internal.feature.bievent.infrastructure

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabase

internal abstract class BIEventDatabase : RoomDatabase(), EventDatabase {
    companion object {
        @Volatile
        var instance: BIEventDatabase? = null

        fun getDatabase(context: Context): BIEventDatabase? {
            if (instance == null) {
                // Existing rows get fetched_at 0, and SQLite needs that default because it cannot
                // add a NOT NULL column without one.
                val migrationVersionFrom1To2 = object : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE events ADD COLUMN fetched_at INTEGER NOT NULL DEFAULT 0")
                    }
                }
                // The second null check inside the lock stops two threads that both passed the
                // outer check from building two databases, and @Volatile makes the stored instance
                // visible to the unlocked check.
                synchronized(BIEventDatabase::class) {
                    if (instance == null) {
                        instance = Room
                            .databaseBuilder(
                                context,
                                BIEventDatabase::class.java,
                                "booster-bi-event-database",
                            )
                            .fallbackToDestructiveMigrationOnDowngrade()
                            .addMigrations(migrationVersionFrom1To2)
                            .build()
                    }
                }
            }

            return instance
        }
    }
}
