/*
 * Room database holding only the events table at schema version 2, built lazily as one shared
 * instance; a downgrade drops and recreates the data.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [EventLocalDto::class], version = 2, exportSchema = true)
internal abstract class EventDatabaseImpl : RoomDatabase(), EventDatabase {

    companion object {
        @Volatile
        var instance: EventDatabaseImpl? = null

        /**
         * Double-checked locking: the volatile read skips the lock once built, and the second
         * check inside synchronized stops two threads building separate instances.
         */
        fun getDatabase(context: Context) = instance ?: synchronized(EventDatabaseImpl::class) {
            instance ?: Room.databaseBuilder(context, EventDatabaseImpl::class.java, "event-database")
                .fallbackToDestructiveMigrationOnDowngrade()
                .addMigrations(object : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Existing version 1 rows get fetched_at 0, the same value toLocalDto
                        // writes for new events.
                        database.execSQL("ALTER TABLE events ADD COLUMN fetched_at INTEGER NOT NULL DEFAULT 0")
                    }
                })
                .build()
                .also { instance = it }
        }
    }
}
