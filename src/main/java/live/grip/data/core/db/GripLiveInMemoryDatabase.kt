/*
 * Declares an abstract Room database with getters for the user, product and streaming DAOs;
 * GripLiveInMemoryDatabase_Impl supplies each of them.
 */
package live.grip.data.core.db

import androidx.room.RoomDatabase

import app.product.db.ProductDao as GripLiveProductDao

import streaming.dao.GripLiveStreamingDao

import liveuser.LiveUserDao as GripLiveUserDao

abstract class GripLiveInMemoryDatabase : RoomDatabase() {
    abstract fun getUserDao(): GripLiveUserDao
    abstract fun getProductDao(): GripLiveProductDao
    abstract fun getStreamingDao(): GripLiveStreamingDao
}
