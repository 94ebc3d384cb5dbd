/*
 * Declares a Room database whose abstract getters hand out five DAOs, for banners, content,
 * entries, more-list items and tab items, so callers take each DAO from a database instance.
 */
package co.dalleno.recommended.content.data.source.local.database

import androidx.room.RoomDatabase
import app.data.local.BannerDao
import app.data.local.ContentDao
import app.data.local.EntryEntityDao
import app.data.local.MoreListDao
import app.data.local.TabDao

abstract class RecommendedContentInMemoryDatabase : RoomDatabase() {

    abstract fun bannerDao(): BannerDao

    abstract fun contentDao(): ContentDao

    abstract fun entityDao(): EntryEntityDao

    abstract fun moreListDao(): MoreListDao

    abstract fun tabItemDao(): TabDao
}
