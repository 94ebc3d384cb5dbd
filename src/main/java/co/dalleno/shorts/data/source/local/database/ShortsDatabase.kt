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
 * The shorts database: the play screen's shorts with owner, product and reservation, and the
 * my/your/tag/hashtag shorts lists. Each accessor returns the DAO for one table or list.
 */
abstract class ShortsDatabase : RoomDatabase() {
    abstract fun shortsEntityDao(): ShortsDao
    abstract fun shortsOwnerDao(): ShortsOwnerDao
    abstract fun shortsProductDao(): ShortsProductDao
    abstract fun shortsReservationDao(): ShortsReservationDao
    abstract fun myShortsDao(): ShortsDao4
    abstract fun yourShortsDao(): ShortsDao3
    abstract fun tagShortsDao(): TagShortsDao
    abstract fun shortsDao(): ShortsDao2
}
