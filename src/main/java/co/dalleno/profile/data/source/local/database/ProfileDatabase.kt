/*
 * Declares the abstract Room database for profile data; callers reach the entry, product and
 * cursor DAOs only through its three accessors.
 */
package co.dalleno.profile.data.source.local.database

import androidx.room.RoomDatabase
import app.profile.dao.CursorEntityDao
import app.profile.dao.EntryEntityDao
import app.profile.dao.ProductEntityDao

abstract class ProfileDatabase : RoomDatabase() {

    abstract fun entryDao(): EntryEntityDao

    abstract fun productDao(): ProductEntityDao

    abstract fun cursorDao(): CursorEntityDao
}
