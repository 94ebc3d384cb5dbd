/*
 * Declares the Room database's five DAO accessors as abstract methods, which a subclass must
 * supply; each method returns the DAO interface its signature names.
 */
package show.grip.data.database

import androidx.room.RoomDatabase
import app.data.dao.BandBannerDao
import app.data.dao.DisplayedFeedDao
import app.data.dao.DisplayedStoryDao
import app.data.dao.ExcludedBottomBannerDao
import app.data.dao.RecentSearchDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun feedDao(): BandBannerDao
    abstract fun bannerDao(): DisplayedFeedDao
    abstract fun storyDao(): DisplayedStoryDao
    abstract fun searchDao(): ExcludedBottomBannerDao
    abstract fun seenTimeDao(): RecentSearchDao
}
