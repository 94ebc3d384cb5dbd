/*
 * A Room database abstraction that exposes one DAO, with Room supplying the concrete class.
 */
package co.dalleno.splash.data.source.local.database

import androidx.room.RoomDatabase

import splash.data.local.SplashDao

abstract class SplashDatabase : RoomDatabase() {
    abstract fun splashDao(): SplashDao
}
