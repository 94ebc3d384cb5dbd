/*
 * Declares the Room database for the category home screen as an abstract class with one accessor
 * for each of its three DAOs.
 */
package co.dalleno.category.home.data.source.local.database

import androidx.room.RoomDatabase
import category.room.CategoryLiveDao
import category.room.CategoryProductTagDao
import category.room.CategoryThemeDao

abstract class CategoryHomeDatabase: RoomDatabase() {
    abstract fun liveDao(): CategoryLiveDao
    abstract fun productTagDao(): CategoryProductTagDao
    abstract fun themeDao(): CategoryThemeDao
}
