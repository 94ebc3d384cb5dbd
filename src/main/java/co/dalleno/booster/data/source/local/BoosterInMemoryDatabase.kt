/*
 * Declares the Room database as an abstract class whose five abstract accessors each return one
 * DAO type, leaving schema handling and DAO construction to the BoosterInMemoryDatabase_Impl
 * subclass.
 */
package co.dalleno.booster.data.source.local

import androidx.room.RoomDatabase
import app.booster.dao.EntryListDao
import app.booster.dao.LastBoosterDao
import app.booster.dao.MoreListDao
import app.booster.dao.ProductListUpdater
import app.booster.dao.RankingEntryDao

abstract class BoosterInMemoryDatabase : RoomDatabase() {
    abstract fun moreListDao(): EntryListDao
    abstract fun entryDao(): MoreListDao
    abstract fun boosterProductDao(): ProductListUpdater
    abstract fun boosterRankingDao(): RankingEntryDao
    abstract fun lastBoosterDao(): LastBoosterDao
}
