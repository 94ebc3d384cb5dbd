package co.dalleno.shorts.data.source.local.database

import androidx.room.RoomDatabase
import app.shorts.db.ShortsDao
import app.shorts.db.ShortsDao2
import app.shorts.db.ShortsDao3
import app.shorts.db.ShortsDao4
import app.shorts.db.ShortsOwnerDao
import app.shorts.db.ShortsProductDao
import app.shorts.db.ShortsReservationDao
import app.shorts.db.TagShortsDao

/**
 * Each accessor returns the DAO for one shorts list, so the method name, not the DAO type name,
 * shows which list it serves.
 */
internal abstract class ShortsDatabase : RoomDatabase() {
    abstract fun shortsDao(): ShortsDao2
    abstract fun myShortsDao(): ShortsDao

    abstract fun draftDao(): ShortsReservationDao
    abstract fun followDao(): ShortsDao3

    abstract fun searchDao(): ShortsProductDao
    abstract fun viewHistoryDao(): TagShortsDao
    abstract fun profileShortsDao(): ShortsOwnerDao

    abstract fun hashtagShortsDao(): ShortsDao4
}
