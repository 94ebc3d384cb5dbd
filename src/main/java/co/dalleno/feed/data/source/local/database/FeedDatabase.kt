/*
 * An abstract RoomDatabase that adds only twelve abstract accessors, each returning a different
 * DAO or handler type. It has no fields, queries or migration logic of its own, so every instance
 * must come from a concrete subclass.
 */
package co.dalleno.feed.data.source.local.database

import androidx.room.RoomDatabase
import app.feed.dao.CategoryEntryDao
import app.feed.dao.ContentEntryDao
import app.feed.dao.EntryDao
import app.feed.dao.FeedEntryEntityDao
import app.feed.dao.FollowingViewModeEntryDao
import app.feed.dao.LabelEntryDao
import app.feed.dao.MoreListDao
import app.feed.dao.ProductEntryHandler
import app.feed.dao.ValnoLioEntryHandler
import app.feed.dao.ShortsEntryDao
import app.feed.dao.StoryEntryDao
import app.feed.dao.UserEntryDao

abstract class FeedDatabase : RoomDatabase() {

    abstract fun getSearchDao(): StoryEntryDao
    abstract fun getLiveDao(): FeedEntryEntityDao
    abstract fun getTagDao(): EntryDao
    abstract fun getHistoryDao(): ProductEntryHandler
    abstract fun getBookmarkDao(): MoreListDao
    abstract fun getSettingDao(): LabelEntryDao
    abstract fun getUserDao(): ShortsEntryDao
    abstract fun getDraftDao(): UserEntryDao
    abstract fun getReadDao(): ValnoLioEntryHandler
    abstract fun getCategoryDao(): CategoryEntryDao
    /**
     * Unlike getCategoryDao, this returns ContentEntryDao, so callers should choose an accessor by
     * its return type.
     */
    abstract fun getCategoryEntryDao(): ContentEntryDao
    abstract fun getPageDao(): FollowingViewModeEntryDao
}
