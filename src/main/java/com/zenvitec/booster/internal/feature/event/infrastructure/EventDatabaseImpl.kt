package com.zenvitec.booster.internal.feature.event.infrastructure

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [EventLocalDto::class], version = 2, exportSchema = true)
internal abstract class EventDatabaseImpl : RoomDatabase(), EventDatabase {

    companion object {
        @Volatile
        var instance: EventDatabaseImpl? = null

        /**
         * Double-checked locking: the volatile read skips the lock once built, and the second
         * check stops two threads from each building a database.
         */
        fun getDatabase(context: Context) = instance ?: synchronized(EventDatabaseImpl::class) {
            instance ?: Room.databaseBuilder(context, EventDatabaseImpl::class.java, "event-database")
                .fallbackToDestructiveMigrationOnDowngrade()
                .addMigrations(object : a4.a_2(1, 2) {
                    override fun migrate(database: f4.b_2) {
                        database.m("ALTER TABLE events ADD COLUMN fetched_at INTEGER NOT NULL DEFAULT 0")
                    }
                })
                .build()
                .also { instance = it }
        }
    }
}
